/*
 * Persists the dark mode switch state under Key_DarkMode and recreates the hosting activity so the
 * screen is rebuilt with the new setting.
 */
package app.settings;

import android.app.Activity;
import android.widget.CompoundButton;

import com.cydaro.messageprank.ui.screen.setting.SettingFragment;


public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingFragment settingFragment = this.fragment;
        // apply writes to disk asynchronously, but the in-memory preferences already hold the new
        // value when recreate runs, so the rebuilt screen reads it.
        settingFragment.preferenceHolder.prefs.edit().putBoolean("Key_DarkMode", isChecked).apply();
        Activity activity = settingFragment.requireActivity();
        activity.recreate();
    }

    public DarkModeSwitchListener(SettingFragment fragment) {
        this.fragment = fragment;
    }
}
