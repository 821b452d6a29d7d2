package app.conversation;

import java.util.ArrayList;

import model.ChatMessage;
import chat.model.MessageType;
import io.reactivex.functions.Consumer;
import app.outcome.UiState;

public final class MessagesErrorCallback implements Consumer {

    public final int mode;

    public final ConversationViewModel viewModel;

    public MessagesErrorCallback(ConversationViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Mode 0 reports a failed friend load as status 6; any other mode replaces the messages
        // with a single header, so a failed message load still shows something.
        switch (mode) {
            case 0:
                viewModel.loadState.setValue(new UiState(null, 6, null, null));
                return;

            default:
                // All optional fields left at their defaults; only the type is set, to Header.
                ChatMessage chatMessage = new ChatMessage();
                chatMessage.messageType = MessageType.Header;
                ArrayList items = new ArrayList();
                items.add(chatMessage);
                viewModel.markMessagesSeen(items);
                viewModel.messages.setValue(new UiState(items, 3, null, null));
                return;

        }
    }
}
