package app.dialog2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.databinding.TimePickerBaseBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Applies a date chosen in the picker to the owning sheet's calendar, keeping the time of day
 * already set there.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddTimeSheet owner;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AddTimeSheet sheet = this.owner;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based, as the picker reports it) and
        // DAY_OF_MONTH.
        sheet.calendar.set(1, year);
        sheet.calendar.set(2, month);
        sheet.calendar.set(5, dayOfMonth);
        // A moment in the future is clamped to now
        if (sheet.calendar.getTimeInMillis() > System.currentTimeMillis()) {
            sheet.calendar.setTimeInMillis(System.currentTimeMillis());
            // Clamping also changes the time of day, so the time label is refreshed here as well
            // as the date label below.
            TimePickerBaseBinding timePickerBaseBinding = sheet.binding;
            Intrinsics.checkNotNull(timePickerBaseBinding);
            timePickerBaseBinding.rightLabel.setText(sheet.formatTime(sheet.calendar.getTimeInMillis()));
        }
        TimePickerBaseBinding timePickerBaseBinding2 = sheet.binding;
        Intrinsics.checkNotNull(timePickerBaseBinding2);
        timePickerBaseBinding2.leftLabel.setText(sheet.formatDate(sheet.calendar.getTimeInMillis()));
    }

    public DateSetListener(AddTimeSheet addTimeSheet) {
        this.owner = addTimeSheet;
    }
}
