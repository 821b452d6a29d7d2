/*
 * Bottom sheet that shows the remove layout with its own texts. The remove text goes to an
 * ActionClickListener and the cancel text to a DispatchClickListener. Each receives this sheet,
 * whose listener is non-null.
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

/** Asks before a message is removed; remove hands on to the listener. */
class RemoveConfirmSheet(@JvmField val listener: OnConfirmListener) : BaseDialogFragment() {
    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching. The fragment attaches the returned root
        // itself.
        val binding: AbstractDeleteDialogBinding = DataBindingUtil.inflate(inflater, R.layout.layout_remove_bottom_sheet, container, false)
        // This is the same pairing of listener classes as DeletePhotosSheet, but without
        // overriding the texts.
        binding.removeText.setOnClickListener(ActionClickListener(this))
        binding.cancelText.setOnClickListener(DispatchClickListener(this))
        return binding.root
    }
}
