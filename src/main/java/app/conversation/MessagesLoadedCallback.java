package app.conversation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.Friend;
import model.ChatMessage;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Consumer;
import app.outcome.UiState;
import app.message.MessageLayoutUtils;

public final class MessagesLoadedCallback implements Consumer {

    public final int mode;

    public final ConversationViewModel viewModel;

    public MessagesLoadedCallback(ConversationViewModel conversationViewModel, int i) {

        this.mode = i;
        this.viewModel = conversationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        ConversationViewModel conversationViewModel = this.viewModel;

        switch (i) {
            // Mode 0 handles config: a present config is published with status 3, a null one with
            // status 6 and no data.
            case 0:
                Friend appConfig = (Friend) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationViewModel, "this$0");
                if (appConfig != null) {
                    conversationViewModel.loadState.setValue(new UiState(appConfig, 3, null, null));
                    return;
                } else {
                    conversationViewModel.loadState.setValue(new UiState(null, 6, null, null));
                    return;
                }

            default:
                List list = (List) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationViewModel, "this$0");
                MutableLiveData<UiState> messagesState = conversationViewModel.messages;
                ArrayList arrayList = new ArrayList();
                // A header goes before the first message and before each message whose day differs
                // from the last item added. An empty or null list still yields one header for the
                // current time, so the screen never gets an empty list.
                if (list != null && list.size() != 0) {
                    int size = list.size();

                    for (int i2 = 0; i2 < size; i2++) {
                        int i3 = i2 + 1;

                        if (i2 == 0) {
                            arrayList.add(MessageLayoutUtils.createHeader(((ChatMessage) list.get(0)).time));
                            arrayList.add(list.get(0));
                        } else if (MessageLayoutUtils.isDifferentDay(((ChatMessage) list.get(i2)).time, ((ChatMessage) arrayList.get(arrayList.size() - 1)).time)) {
                            arrayList.add(MessageLayoutUtils.createHeader(((ChatMessage) list.get(i2)).time));
                            arrayList.add(list.get(i2));
                        } else {
                            arrayList.add(list.get(i2));
                        }

                        // This ends the loop at the same point as the for condition.
                        if (i3 >= size) {
                            break;
                        }
                    }
                } else {
                    arrayList.add(MessageLayoutUtils.createHeader(new Date().getTime()));
                }
                // Messages are marked seen before the list is published.
                conversationViewModel.markMessagesSeen(arrayList);
                messagesState.setValue(new UiState(arrayList, 3, null, null));

                return;
        }
    }
}
