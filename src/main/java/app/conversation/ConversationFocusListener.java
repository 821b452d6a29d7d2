package app.conversation;

import android.view.View;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment;

import app.databinding.MessagePanelBaseBinding;

public final class ConversationFocusListener implements View.OnFocusChangeListener {

    public final ConversationFragment fragment;

    public ConversationFocusListener(ConversationFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        ConversationFragment this$0 = this.fragment;
        int i$1 = ConversationFragment.DEFAULT_ZERO;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");

        if (!hasFocus || this$0.pendingMessage == null) {
            return;
        }

        // Restore the draft text, or show the image message hint
        if (this$0.draftText != null) {
            MessagePanelBaseBinding messagePanelBaseBinding = this$0.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(messagePanelBaseBinding);
            messagePanelBaseBinding.botLayout.edtMessage.setText(this$0.draftText);
        } else {
            MessagePanelBaseBinding messagePanelBaseBinding2 = this$0.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(messagePanelBaseBinding2);
            messagePanelBaseBinding2.botLayout.edtMessage.setHint(R.string.conversation_image_message_hint);
        }

        MessagePanelBaseBinding messagePanelBaseBinding3 = this$0.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(messagePanelBaseBinding3);
        messagePanelBaseBinding3.botLayout.setExpanded(true);
        // Clearing the draft after use keeps a later focus gain from restoring the same text
        // again.
        this$0.draftText = null;
    }
}
