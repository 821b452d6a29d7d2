package app.conversation;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.functions.Action;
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
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationViewModel, "this$0");
        MutableLiveData<UiState> sendState = conversationViewModel.sendState;
        Integer boxedStatus = i;

        sendState.setValue(new UiState(boxedStatus, 3, null, null));

    }
}
