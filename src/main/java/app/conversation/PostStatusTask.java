package app.conversation;

import io.reactivex.functions.Action;
import app.outcome.UiState;

public final class PostStatusTask implements Action {

    public final ConversationViewModel viewModel;

    public final int status;

    public PostStatusTask(ConversationViewModel viewModel, int status) {
        this.viewModel = viewModel;
        this.status = status;
    }

    @Override
    public final void run() {
        viewModel.sendState.setValue(new UiState(status, 3, null, null));
    }
}
