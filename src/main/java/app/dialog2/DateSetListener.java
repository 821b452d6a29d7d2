/*
 * Copies a picked year, month and day into the AddTimeSheet's shared calendar and keeps its time
 * of day. It then refreshes the sheet's labels.
 */
package app.dialog2;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddTimeSheet owner;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AddTimeSheet sheet = this.owner;
        // MONTH is zero-based, as the picker reports it.
        sheet.calendar.set(Calendar.YEAR, year);
        sheet.calendar.set(Calendar.MONTH, month);
        sheet.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // A moment in the future is clamped to now
        if (sheet.calendar.getTimeInMillis() > System.currentTimeMillis()) {
            sheet.calendar.setTimeInMillis(System.currentTimeMillis());
            // Clamping changes the time of day too, so the time label is rewritten. For example,
            // picking today while the calendar holds 23:00 at 14:00 now leaves 14:00.
            sheet.binding.rightLabel.setText(sheet.formatTime(sheet.calendar.getTimeInMillis()));
        }
        // The date label is refreshed on every pick, whether or not the time was clamped.
        sheet.binding.leftLabel.setText(sheet.formatDate(sheet.calendar.getTimeInMillis()));
    }

    public DateSetListener(AddTimeSheet addTimeSheet) {
        this.owner = addTimeSheet;
    }
}
