package app.base

import android.app.Dialog
import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments, with the names its callers use for the dialog and its closing.
 */
open class BaseDialogFragment : DialogFragment() {

    /** The dialog, once created. */
    val dialogView: Dialog?
        get() = dialog

    /** True while the dialog is not on screen, so it may be shown again. */
    val G: Boolean
        get() = dialog?.isShowing != true

    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    // the sheets' names for closing
    fun dismissSheet(allowStateLoss: Boolean, fromOnDismiss: Boolean) = dismissInternal(allowStateLoss, fromOnDismiss)
    fun dismissSheet() = dismiss()

    fun dismissSafely(allowStateLoss: Boolean, fromOnDismiss: Boolean) = dismissInternal(allowStateLoss, fromOnDismiss)
}
