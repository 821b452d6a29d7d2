package app.dialog;

import android.content.DialogInterface;

    /**
     * Holds no state, so one shared INSTANCE is used. The click does nothing.
     */
    public final class DismissClickListener implements DialogInterface.OnClickListener {
        
        public static final DismissClickListener INSTANCE = new DismissClickListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int n) {
        }
    }
