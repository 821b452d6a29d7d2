package app.conversation;

import lifecycle.ObservableValue;
import reactive.Action;
import app.outcome.UiState;

public final class PostStatusTask implements Action {

    public final ConversationViewModel viewModel;

    public final int status;

    public PostStatusTask(ConversationViewModel conversationViewModel, int i) {

        this.viewModel = conversationViewModel;
        this.status = i;
    }

    @Override
    public final void run() {
        ConversationViewModel conversationViewModel = this.viewModel;
        int i = this.status;
        we.g_2.e(conversationViewModel, "this$0");
        ObservableValue<UiState> sendState = conversationViewModel.sendState;
        Integer boxedStatus = i;

        sendState.publish(new UiState(boxedStatus, 3, null, null));

    }
}
