/*
 * Puts two unrelated clicks behind one listener: opening the app held in a MenuFragment's
 * reference, and cycling a SettingFragment's saved battery level through four values. Each new
 * level is stored under "battery", shown as a label from the given array and passed to
 * setBatteryStrength.
 */
package menu;

import android.content.SharedPreferences;
import android.view.View;

import com.cydaro.messageprank.ui.screen.menu.MenuFragment;
import com.cydaro.messageprank.ui.screen.setting.SettingFragment;
import com.helper.data.model.DudeModel;

import java.util.Objects;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The constructor fixes type and onClick casts its fields to match. A MenuFragment with a reference
 * to the app shown gives 0, and a SettingFragment with the battery labels gives 1.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final int type;
    public final Object owner;
    /**
     * Holds an ObjectRef for type 0 and a String[] for type 1; onClick casts it back according to
     * type.
     */
    public final Object dudeModel;

    public SettingClickListener(MenuFragment owner, ObjectRef dudeModel) {
        this.type = 0;
        this.owner = owner;
        this.dudeModel = dudeModel;
    }

    public SettingClickListener(SettingFragment owner, String[] batteryStatus) {
        this.type = 1;
        this.owner = owner;
        this.dudeModel = batteryStatus;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ((MenuFragment) owner).openSource((DudeModel) ((ObjectRef) dudeModel).element);
                return;
            default:
                SettingFragment fragment = (SettingFragment) owner;
                String[] batteryStatus = (String[]) dudeModel;
                SharedPreferences preferences = Objects.requireNonNull(fragment.preferenceHolder).prefs;
                // step to the next battery level, starting at 0 when none is saved
                int level = -1;
                // Saved values step from 0 to 1 to 2 to 3 and back to 0, so a saved 3 becomes 0
                // and shows batteryStatus[0]. Any value outside -1 to 3 leaves level at -1, which
                // is stored and then makes the array lookup below throw.
                int saved = preferences.getInt("battery", -1);
                if (saved != -1) {
                    if (saved == 0) {
                        level = 1;
                    } else if (saved == 1) {
                        level = 2;
                    } else if (saved == 2) {
                        level = 3;
                    } else if (saved == 3) {
                        level = 0;
                    }
                } else {
                    level = 0;
                }
                // The level is saved before the views update, so it persists even if binding is
                // null and the next line throws. batteryStatus needs at least four entries to
                // cover levels 0 to 3.
                Objects.requireNonNull(fragment.preferenceHolder).prefs.edit().putInt("battery", level).apply();
                Objects.requireNonNull(fragment.binding).batteryStatus.setText(batteryStatus[level]);
                Objects.requireNonNull(fragment.binding).statusBar.setBatteryStrength(level);
                return;
        }
    }
}
