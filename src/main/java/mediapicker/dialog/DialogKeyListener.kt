/*
 * Handles key presses on the media picker dialog, and acts only when the back key is released.
 */
package mediapicker.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/** Back closes the media picker. */
class DialogKeyListener(private val fragment: MediaPickerDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only the release counts, so one back press dismisses once; returning false leaves every
        // other key to the dialog's default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        fragment.dismiss()
        return true
    }
}
