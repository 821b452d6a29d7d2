/*
 * Publishes load results to the conversation view model, by mode. Mode 0 takes a Friend and sets
 * the load state. Any other mode takes a message list, puts a day header before the first message
 * and before each message on a new day, marks the items seen and publishes them with status 3.
 */
package app.conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Friend;
import model.ChatMessage;
import io.reactivex.functions.Consumer;
import app.outcome.UiState;
import app.message.MessageLayoutUtils;

public final class MessagesLoadedCallback implements Consumer {

    public final int mode;

    public final ConversationViewModel viewModel;

    public MessagesLoadedCallback(ConversationViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            // Mode 0 handles the friend: a present friend is published with status 3, a null one with
            // status 6 and no data.
            case 0:
                Friend friend = (Friend) obj;
                if (friend != null) {
                    viewModel.loadState.setValue(new UiState(friend, 3, null, null));
                    return;
                } else {
                    viewModel.loadState.setValue(new UiState(null, 6, null, null));
                    return;
                }

            default:
                List list = (List) obj;
                ArrayList items = new ArrayList();
                // A null or empty list still yields one header stamped with the current time, so
                // the view always receives at least one row.
                if (list != null && list.size() != 0) {
                    int size = list.size();

                    for (int i = 0; i < size; i++) {
                        if (i == 0) {
                            items.add(MessageLayoutUtils.createHeader(((ChatMessage) list.get(0)).time));
                            items.add(list.get(0));
                        } else if (MessageLayoutUtils.isDifferentDay(((ChatMessage) list.get(i)).time, ((ChatMessage) items.get(items.size() - 1)).time)) {
                            items.add(MessageLayoutUtils.createHeader(((ChatMessage) list.get(i)).time));
                            items.add(list.get(i));
                        } else {
                            items.add(list.get(i));
                        }
                    }
                } else {
                    items.add(MessageLayoutUtils.createHeader(new Date().getTime()));
                }
                viewModel.markMessagesSeen(items);
                viewModel.messages.setValue(new UiState(items, 3, null, null));

                return;
        }
    }
}
