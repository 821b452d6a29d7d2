package app.dialog;

import android.content.DialogInterface;

import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment;

    /**
     * Holds no state, so one shared INSTANCE is used. The click only reads
     * EditMessageFragment.DEFAULT_INT.
     */
    public final class DismissClickListener implements DialogInterface.OnClickListener {
        
        public static final DismissClickListener INSTANCE = new DismissClickListener();

        @Override
        public final void onClick(DialogInterface dialogInterface, int n) {
        	int value = EditMessageFragment.DEFAULT_INT;
        }
    }
