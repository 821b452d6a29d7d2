package app.conversation;

import android.content.DialogInterface;

import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment;

public final class ConversationDialogClickListener implements DialogInterface.OnClickListener {

    public static final ConversationDialogClickListener INSTANCE = new ConversationDialogClickListener();

    /**
     * Does nothing beyond reading a constant, so choosing the button only closes the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = ConversationFragment.DEFAULT_ZERO;
    }
}
