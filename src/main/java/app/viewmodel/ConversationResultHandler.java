package app.viewmodel;

import model.AppConfig;
import app.outcome.UiState;

import we.g_2;

public final class ConversationResultHandler  implements zd.b_2 {

    public final int kind;
    public final DashboardViewModel viewModel;

    public ConversationResultHandler(DashboardViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void c(Object param) {
        switch (kind) {
            case 0:
                AppConfig conversation = (AppConfig) param;
                g_2.e(viewModel, "this$0");
                // A null result is replaced with the same empty default the error path uses, so
                // observers never get null data.
                if (conversation == null) {
                    conversation = new AppConfig("", null, 0L);
                }
                viewModel.conversation = conversation;
                viewModel.conversationState.i(new UiState(conversation, 3, null, null));
                break;
            default:
                // The saved id is not passed on; observers only receive TRUE.
                Long savedId = (Long) param;
                g_2.e(viewModel, "this$0");
                viewModel.saveState.i(new UiState(Boolean.TRUE, 3, null, null));
                break;
        }
    }
}
