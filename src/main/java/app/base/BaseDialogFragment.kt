package app.base

import androidx.fragment.app.DialogFragment

/**
 * Base of the app's dialog fragments, with whether it is off screen and a closing that may allow state loss.
 */
open class BaseDialogFragment : DialogFragment() {

    /** True while the dialog is not on screen, so it may be shown again. */
    val dismissed: Boolean
        get() = dialog?.isShowing != true

    /**
     * allowStateLoss picks dismissAllowingStateLoss, which may run after the state is saved;
     * dismiss throws at that point.
     */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }
}
