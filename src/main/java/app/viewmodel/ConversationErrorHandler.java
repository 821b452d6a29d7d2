/*
 * Handles a failure for AddConversationViewModel, with the reaction chosen by kind. Kind 0
 * installs an empty Friend as the conversation and posts it with status 3. Any other kind posts
 * status 6 to saveState.
 */
package app.viewmodel;

import model.Friend;
import app.outcome.UiState;

public final class ConversationErrorHandler implements io.reactivex.functions.Consumer {

    public final int kind;

    public final AddConversationViewModel owner;

    public ConversationErrorHandler(AddConversationViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object param) {
        switch (kind) {
            case 0:
                // Falls back to an empty conversation when loading fails
                Friend conversation = owner.conversation = new Friend("", null, 0L);
                owner.conversationState.setValue(new UiState(conversation, 3, null, null));
                break;
            default:
                owner.saveState.setValue(new UiState(null, 6, null, null));
                break;
        }
    }
}
