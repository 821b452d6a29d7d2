package app.dialogs;

import android.content.DialogInterface;

import com.cydaro.messageprank.mainactivity.MainActivity;

/**
 * Shared stateless listener whose click has no effect; use INSTANCE rather than creating new
 * copies.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

	@Override
	public final void onClick(DialogInterface __, int ___) {
		// Only reads the companion field; the click itself does nothing.
		int companion = MainActivity.defaultValue;
	}
}
