/*
 * One click listener class serving several screens: each constructor records its target with a
 * kind code, and onClick switches on that code to cast the target back and run the matching
 * action. Kind 0 opens the system details page for this app, kinds 1 to 3 dismiss a sheet, kind 4
 * reports the picked time and closes the time picker, and kind 5 resets the avatar on the
 * add-conversation screen.
 */
package app.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.mainactivity.MainActivity;
import com.cydaro.messageprank.ui.screen.addconversation.AddConversationFragment;

import app.dialog2.DeletePhotosSheet;
import app.dialog2.RemoveConfirmSheet;
import app.dialog2.StickerPickerSheet;
import app.dialog2.TimePickerSheet;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and must match the type of target, since the casts there rely
     * on it; only the constructors set it.
     */
    public final int kind;
    public final Object target;

    public DispatchClickListener(RemoveConfirmSheet sheet) {
        this.kind = 1;
        this.target = sheet;
    }

    public DispatchClickListener(DeletePhotosSheet sheet) {
        this.kind = 2;
        this.target = sheet;
    }

    public DispatchClickListener(StickerPickerSheet sheet) {
        this.kind = 3;
        this.target = sheet;
    }

    public DispatchClickListener(TimePickerSheet sheet) {
        this.kind = 4;
        this.target = sheet;
    }

    public DispatchClickListener(MainActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public DispatchClickListener(AddConversationFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The intent addresses the settings screen with a package: URI built from this app's
        // package name.
        if (kind == 0) {
            MainActivity activity = (MainActivity) this.target;
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri packageUri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(packageUri);
            activity.startActivity(intent);
        } else if (kind == 1) {
            RemoveConfirmSheet sheet = (RemoveConfirmSheet) this.target;
            sheet.dismiss();
        } else if (kind == 2) {
            DeletePhotosSheet sheet = (DeletePhotosSheet) this.target;
            sheet.dismiss();
        } else if (kind == 3) {
            StickerPickerSheet sheet = (StickerPickerSheet) this.target;
            sheet.dismiss();
        } else if (kind == 4) {
            TimePickerSheet sheet = (TimePickerSheet) this.target;
            // Both pickers are read before dismissInternal closes the sheet, since the binding must
            // still be non-null when read.
            TimePickerSheet.OnTimeSetListener listener = sheet.listener;
            int hour = sheet.binding.hourPicker.getValue();
            // The listener receives the hour first and the minute second.
            listener.onTimeSet(hour, sheet.binding.minutePicker.getValue());
            sheet.dismissInternal(false, false);
        } else if (kind == 5) {
            AddConversationFragment fragment = (AddConversationFragment) this.target;
            // Path and image are reset together so the stored path and the shown avatar agree; the
            // binding's editable flag is then cleared.
            fragment.avatarPath = null;
            fragment.binding.avatarImage.setImageResource(R.drawable.ic_default_avatar);
            fragment.binding.setEditable(false);
        }
    }
}
