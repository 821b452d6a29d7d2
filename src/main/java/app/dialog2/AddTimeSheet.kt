/*
 * Bottom sheet that holds a Calendar started at the constructor's time. onCreateView inflates the
 * picker layout and shows the calendar's date and time in the two labels. It attaches date and
 * time click listeners to the icons with kind 0 and to the buttons with kind 1. Each listener
 * receives this sheet, which exposes calendar, binding, the formatters and listener.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.base.BaseDialogFragment
import app.databinding.TimePickerBaseBinding
import com.cydaro.imessageprank.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A sheet to pick a message's date and time, starting at [time]: the date and the time each open
 * their picker; save hands the chosen moment to the listener.
 */
class AddTimeSheet(time: Long, @JvmField val listener: OnTimeSelectedListener) : BaseDialogFragment() {
    interface OnTimeSelectedListener {
        fun onTimeSelected(time: Long)
    }

    @JvmField
    val calendar: Calendar = Calendar.getInstance().apply { timeInMillis = time }
    @JvmField
    var binding: TimePickerBaseBinding? = null

    /**
     * Each call builds a new formatter in the default locale. The date pattern gives the full
     * month name, a two-digit day and a four-digit year. The time pattern is 24-hour, so five past
     * two in the afternoon shows as "14:05".
     */
    fun formatDate(time: Long): String = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(time)
    fun formatTime(time: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(time)

    /**
     * The sheet uses the app's bottom-sheet style instead of a plain dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TimePickerBaseBinding = DataBindingUtil.inflate(inflater, R.layout.layout_add_time_picker, container, false)
        // This stays null until onCreateView runs.
        this.binding = binding
        binding.leftLabel.text = formatDate(calendar.timeInMillis)
        binding.rightLabel.text = formatTime(calendar.timeInMillis)
        // Kinds 0 and 1 tell the same listener class which view was tapped, icon or button.
        binding.leftIcon.setOnClickListener(DateClickListener(this, 0))
        binding.rightIcon.setOnClickListener(TimeClickListener(this, 0))
        binding.leftButton.setOnClickListener(DateClickListener(this, 1))
        binding.rightButton.setOnClickListener(TimeClickListener(this, 1))
        return binding.root
    }
}
