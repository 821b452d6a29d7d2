/*
 * Handles a success for AddConversationViewModel, with the reaction chosen by kind. Kind 0 stores
 * the received Friend as the conversation and posts it with status 3. Any other kind posts
 * Boolean.TRUE with status 3 to saveState.
 */
package app.viewmodel;

import model.Friend;
import app.outcome.UiState;

public final class ConversationResultHandler  implements io.reactivex.functions.Consumer {

    public final int kind;
    public final AddConversationViewModel viewModel;

    public ConversationResultHandler(AddConversationViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object param) {
        switch (kind) {
            case 0:
                Friend conversation = (Friend) param;
                // A null result is replaced by the same empty Friend that ConversationErrorHandler
                // uses when loading fails.
                if (conversation == null) {
                    conversation = new Friend("", null, 0L);
                }
                viewModel.conversation = conversation;
                viewModel.conversationState.setValue(new UiState(conversation, 3, null, null));
                break;
            default:
                viewModel.saveState.setValue(new UiState(Boolean.TRUE, 3, null, null));
                break;
        }
    }
}
