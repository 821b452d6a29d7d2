/*
 * Handles two buttons on an AddTimeSheet, chosen by kind. Kind 0 opens a date picker seeded from
 * the sheet's calendar, and the chosen date returns through DateSetListener. Any other kind closes
 * the sheet.
 */
package app.dialog2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.base.BaseDialogFragment;

import com.cydaro.imessageprank.R;

import java.util.Calendar;

public final class DateClickListener implements View.OnClickListener {
    public final AddTimeSheet owner;
    public final int kind;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AddTimeSheet sheet = this.owner;
                // The picker opens on the date already held by the sheet.
                DatePickerDialog datePickerDialog = new DatePickerDialog(sheet.requireContext(), R.style.TimeAndDatePickerStyle, new DateSetListener(sheet), sheet.calendar.get(Calendar.YEAR), sheet.calendar.get(Calendar.MONTH), sheet.calendar.get(Calendar.DAY_OF_MONTH));
                DatePicker datePicker = datePickerDialog.getDatePicker();
                Calendar today = Calendar.getInstance();
                // Capping the picker at the current moment stops a future date from being chosen.
                datePicker.setMaxDate(today.getTimeInMillis());
                Calendar earliest = Calendar.getInstance();
                // Only the year is replaced, so the lower bound is today's month, day and time in
                // 2010. For example, on 14 March the earliest pickable date is 14 March 2010.
                earliest.set(Calendar.YEAR, 2010);
                datePicker.setMinDate(earliest.getTimeInMillis());
                datePickerDialog.show();
                break;
            }

            default: {
                // Reached for every kind other than 0.
                BaseDialogFragment dialogFragment = this.owner;
                dialogFragment.dismissInternal(false, false);
                break;
            }
        }
    }

    public DateClickListener(AddTimeSheet addTimeSheet, int kind) {
        this.kind=kind;
        this.owner = addTimeSheet;
    }
}
