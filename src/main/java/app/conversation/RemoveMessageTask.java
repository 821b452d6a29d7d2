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
        MessageType header = MessageType.Header;
        messages.remove(position);
        if (position > 0 && position < messages.size()) {
            int previous = position - 1;
            if (((ChatMessage) messages.get(previous)).messageType == header && ((ChatMessage) messages.get(position)).messageType == header) {
                messages.remove(previous);
            }
        } else {
            int previous = position - 1;

            if (position > 1 && ((ChatMessage) messages.get(previous)).messageType == header) {
                messages.remove(previous);
            }
        }
        // Publishes the same list that was edited, with status 5.
        viewModel.messages.setValue(new UiState(messages, 5, null, null));
    }
}
