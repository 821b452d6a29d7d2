/*
 * Bottom sheet that reuses the remove layout with photo-deletion texts. The delete text goes to an
 * ActionClickListener and the cancel text to a DispatchClickListener. Each receives this sheet,
 * whose listener may be null.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseDialogFragment
import app.databinding.AbstractDeleteDialogBinding
import app.dialogs.DispatchClickListener
import com.cydaro.imessageprank.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Asks before the selected pictures are deleted; delete hands on to the listener. */
class DeletePhotosSheet(@JvmField val listener: OnDeleteConfirmedListener?) : BaseDialogFragment() {
    interface OnDeleteConfirmedListener {
        fun onDeleteConfirmed()
    }

    /**
     * The sheet uses the app's bottom-sheet style instead of a plain dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AbstractDeleteDialogBinding = DataBindingUtil.inflate(inflater, R.layout.layout_remove_bottom_sheet, container, false)
        // RemoveConfirmSheet uses the same layout but keeps the layout's own texts, so these two
        // texts are set here.
        binding.notificationText.setText(R.string.delete_photos_notification)
        binding.removeText.setText(R.string.delete)
        binding.removeText.setOnClickListener(ActionClickListener(this))
        // Cancel goes to a different listener class than delete.
        binding.cancelText.setOnClickListener(DispatchClickListener(this))
        return binding.root
    }
}
