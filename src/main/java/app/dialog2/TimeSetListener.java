/*
 * Applies a picked hour and minute to one of two targets, chosen by constructor. For an
 * AddTimeSheet it updates the shared calendar, keeps it at or before now, and refreshes both
 * labels. For the settings fragment it formats the time as text, shows it, saves it, and pushes it
 * to the status bar.
 */
package app.dialog2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.cydaro.messageprank.ui.screen.setting.SettingFragment;

import java.util.Calendar;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        switch (kind) {
            case 0: {
                AddTimeSheet sheet = (AddTimeSheet) target;
                sheet.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                sheet.calendar.set(Calendar.MINUTE, minute);
                // A moment in the future is clamped to now
                if (sheet.calendar.getTimeInMillis() > System.currentTimeMillis()) {
                    sheet.calendar.setTimeInMillis(System.currentTimeMillis());
                    // Clamping replaces the whole instant with now, so the date label is rewritten
                    // along with the time label.
                    sheet.binding.leftLabel.setText(sheet.formatDate(sheet.calendar.getTimeInMillis()));
                }
                sheet.binding.rightLabel.setText(sheet.formatTime(sheet.calendar.getTimeInMillis()));
                break;
            }

            case 1: {
                SettingFragment fragment = (SettingFragment) target;
                // Zero padding keeps the text at two digits per part, so hour 7 and minute 5
                // become "07:05".
                String hourStr = String.format("%02d", hourOfDay);
                String minuteStr = String.format("%02d", minute);
                String time = hourStr + ":" + minuteStr;
                fragment.binding.currentTime.setText(time);
                // The string is stored under the key "time" with apply(), which commits the edit
                // without waiting for the write to finish.
                fragment.preferenceHolder.prefs.edit().putString("time", time).apply();
                // The status bar is given the same string that the settings label shows.
                fragment.binding.statusBar.setStatusTime(time);
                break;
            }
        }
    }

    public TimeSetListener(SettingFragment settingFragment) {
        kind=1;
        this.target = settingFragment;
    }

    public TimeSetListener(AddTimeSheet addTimeSheet) {
        kind=0;
        this.target = addTimeSheet;
    }
}
