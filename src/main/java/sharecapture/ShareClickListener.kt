package sharecapture

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.cydaro.messageprank.ui.dialog.share.ShareCaptureDialogFragment

/**
 * The share dialog's save (kind 0: the screenshot is already in the gallery, so the dialog closes
 * on it) and copy (kind 1: the picture goes to the clipboard) buttons.
 */
class ShareClickListener(private val fragment: ShareCaptureDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only kind 1 copies; every other kind just closes the dialog.
        if (kind == 1) {
            val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the first picture is copied, and an empty list throws here.
            val gallery = fragment.galleries[0]
            clipboard.setPrimaryClip(ClipData.newUri(view.context.contentResolver, gallery.name, gallery.uri))
        }
        fragment.dismiss()
    }
}
