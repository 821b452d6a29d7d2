/*
 * Shared no-op dialog button listener; reuse the single INSTANCE for buttons that need no action
 * of their own.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
	public static final EmptyDialogClickListener INSTANCE = new EmptyDialogClickListener();

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
