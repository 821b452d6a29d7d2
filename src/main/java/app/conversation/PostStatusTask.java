/*
 * Action that, when run, publishes its stored row position with status 3 to the view model's
 * changed-row state, telling observers which row changed.
 */
package app.conversation;

import io.reactivex.functions.Action;
import app.outcome.UiState;

public final class PostStatusTask implements Action {

    public final ConversationViewModel viewModel;

    public final int position;

    public PostStatusTask(ConversationViewModel viewModel, int position) {
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override
    public final void run() {
        viewModel.changedRow.setValue(new UiState(position, 3, null, null));
    }
}
