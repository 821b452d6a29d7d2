/*
 * Restores a pending message into the bottom panel when the message field gains focus: the saved
 * draft text goes back into the edit field, or the image-message hint is shown when there is no
 * draft, and the panel is expanded.
 */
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
        if (!hasFocus || fragment.pendingMessage == null) {
            return;
        }

        MessagePanelBaseBinding binding = fragment.binding;
        // Restore the draft text, or show the image message hint
        if (fragment.draftText != null) {
            binding.botLayout.edtMessage.setText(fragment.draftText);
        } else {
            binding.botLayout.edtMessage.setHint(R.string.conversation_image_message_hint);
        }

        binding.botLayout.setExpanded(true);
        // Cleared so a later focus gain with the same pending message shows the hint instead of
        // the old text.
        fragment.draftText = null;
    }
}
