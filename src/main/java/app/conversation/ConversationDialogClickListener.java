package app.conversation;

import android.content.DialogInterface;

public final class ConversationDialogClickListener implements DialogInterface.OnClickListener {

    public static final ConversationDialogClickListener INSTANCE = new ConversationDialogClickListener();

    /**
     * Does nothing, so choosing the button only closes the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
