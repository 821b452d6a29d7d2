package app.conversation;

import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment;

import app.databinding.MessagePanelBaseBinding;

import androidx.navigation.Navigation;

public final class ConversationRunnable implements Runnable {

    public final int kind;

    public final ConversationFragment fragment;

    public ConversationRunnable(ConversationFragment fragment, int kind) {

        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ConversationFragment this$0 = this.fragment;
                int i$1 = ConversationFragment.DEFAULT_ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                MessagePanelBaseBinding binding = (MessagePanelBaseBinding) this$0.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                Navigation.findNavController(binding.topLayout.rootLayout).navigateUp();
                return;

            default:
                ConversationFragment this$02 = this.fragment;
                int i$12 = ConversationFragment.DEFAULT_ZERO;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.isDrafting = false;
                return;
        }
    }
}
