package app.conversation;

import java.util.List;

import model.ChatMessage;
import chat.model.MessageType;
import io.reactivex.functions.Action;
import app.outcome.UiState;

public final class RemoveMessageTask implements Action {

    public final List messages;

    public final int position;

    public final ConversationViewModel viewModel;

    public RemoveMessageTask(List messages, int position, ConversationViewModel viewModel) {
        this.messages = messages;
        this.position = position;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // After removing the message, a header left directly before another header, or left last
        // after position 1, is dropped too, so no day header stays without messages. Position 0
        // has nothing before it to drop.
        List list = this.messages;
        int i = this.position;
        MessageType messageType = MessageType.Header;
        list.remove(i);
        if (i > 0 && i < list.size()) {
            int i2 = i - 1;
            if (((ChatMessage) list.get(i2)).messageType == messageType && ((ChatMessage) list.get(i)).messageType == messageType) {
                list.remove(i2);
            }
        } else {
            int i3 = i - 1;

            if (i > 1 && ((ChatMessage) list.get(i3)).messageType == messageType) {
                list.remove(i3);
            }
        }
        // Publishes the same list that was edited, with status 5.
        viewModel.messages.setValue(new UiState(list, 5, null, null));
    }
}
