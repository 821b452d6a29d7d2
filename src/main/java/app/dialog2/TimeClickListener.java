/*
 * Handles two AddTimeSheet buttons, chosen by kind. Kind 0 opens a 24-hour time picker seeded from
 * the sheet's calendar and reports back through TimeSetListener. Any other kind delivers the
 * calendar's instant to the sheet's listener and closes the sheet.
 */
package app.dialog2;

import android.app.TimePickerDialog;
import android.view.View;

import com.cydaro.imessageprank.R;

import java.util.Calendar;

public final class TimeClickListener implements View.OnClickListener {
    public final AddTimeSheet owner;
    public final int kind;
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AddTimeSheet sheet = this.owner;
                TimePickerDialog timePickerDialog = new TimePickerDialog(sheet.getContext(), R.style.TimeAndDatePickerStyle, new TimeSetListener(sheet), sheet.calendar.get(Calendar.HOUR_OF_DAY), sheet.calendar.get(Calendar.MINUTE), true);
                timePickerDialog.show();
                break;
            }

            default: {
                AddTimeSheet sheet = this.owner;
                // The chosen moment is passed as epoch milliseconds before the sheet is dismissed.
                sheet.listener.onTimeSelected(sheet.calendar.getTimeInMillis());
                sheet.dismissInternal(false, false);
                break;
            }
        }
    }

    public TimeClickListener(AddTimeSheet addTimeSheet, int kind) {
        this.kind=kind;
        this.owner = addTimeSheet;
    }
}
