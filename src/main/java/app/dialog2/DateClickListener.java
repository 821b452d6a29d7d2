package app.dialog2;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import app.base.BaseDialogFragment;

import com.cydaro.imessageprank.R;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 opens the date picker; any other value just dismisses the sheet without reporting a
 * value.
 */
public final class DateClickListener implements View.OnClickListener {
    public final AddTimeSheet owner;
    public final int kind;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AddTimeSheet sheet = this.owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the picker opens on the
                // date already held by the sheet.
                DatePickerDialog datePickerDialog = new DatePickerDialog(sheet.requireContext(), R.style.TimeAndDatePickerStyle, new DateSetListener(sheet), sheet.calendar.get(1), sheet.calendar.get(2), sheet.calendar.get(5));
                DatePicker datePicker = datePickerDialog.getDatePicker();
                Calendar calendar = Calendar.getInstance();
                // Today is the latest selectable day, matching the clamp to now applied in
                // DateSetListener.
                datePicker.setMaxDate(calendar.getTimeInMillis());
                DatePicker datePicker2 = datePickerDialog.getDatePicker();
                Calendar calendar2 = Calendar.getInstance();
                // Only the year is changed, so the earliest selectable day is today's month and
                // day in 2010, not January 1.
                calendar2.set(1, 2010);
                datePicker2.setMinDate(calendar2.getTimeInMillis());
                datePickerDialog.show();
                break;
            }

            default: {
                BaseDialogFragment dialogFragment = this.owner;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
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
