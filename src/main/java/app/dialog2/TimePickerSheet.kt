/*
 * Bottom sheet with two number pickers, each with a maximum of 59. OK goes to a
 * DispatchClickListener and cancel to an ActionClickListener. Each receives this sheet, which
 * exposes listener and binding.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseDialogFragment
import app.databinding.AbstractTimePickerBinding
import app.dialogs.DispatchClickListener
import com.cydaro.imessageprank.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A sheet with two wheels of 0 to 59 (the call's minutes and seconds); OK hands both on. */
class TimePickerSheet(onTimeSetListener: OnTimeSetListener) : BaseDialogFragment() {
    interface OnTimeSetListener {
        fun onTimeSet(hourOfDay: Int, minute: Int)
    }

    @JvmField
    val listener: OnTimeSetListener = onTimeSetListener
    @JvmField
    var binding: AbstractTimePickerBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: AbstractTimePickerBinding = DataBindingUtil.inflate(inflater, R.layout.layout_time_picker_dialog, container, false)
        this.binding = binding
        // Both pickers stop at 59, including the one named hourPicker. The minimum is left at the
        // picker's default.
        binding.hourPicker.maxValue = 59
        binding.minutePicker.maxValue = 59
        binding.okButton.setOnClickListener(DispatchClickListener(this))
        binding.cancelButton.setOnClickListener(ActionClickListener(this))
        return binding.root
    }
}
