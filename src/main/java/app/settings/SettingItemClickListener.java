/*
 * Click listener with two modes fixed by the constructor used: mode 1 opens a slider item's URL
 * through the pager adapter, and mode 0 steps the stored wifi signal level and updates the
 * settings screen. target and payload are untyped, so each constructor pairs them with the mode
 * whose casts in onClick expect them.
 */
package app.settings;

import android.view.View;

import com.cydaro.messageprank.ui.screen.setting.SettingFragment;
import com.helper.data.model.DudeModel;

import ui.slider.SliderPagerAdapter;

public final class SettingItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object payload;
    public final Object target;

    @Override
    public final void onClick(View v) {
        if (this.mode != 0) {
            SliderPagerAdapter adapter = (SliderPagerAdapter) this.target;
            DudeModel item = (DudeModel) this.payload;
            adapter.openAdUrl(item.getUrl());
            return;
        }
        SettingFragment fragment = (SettingFragment) this.target;
        String[] wifiSignalStatus = (String[]) this.payload;
        // -1 is the default when no level has been stored yet.
        int wifi = fragment.preferenceHolder.prefs.getInt("wifi", -1);
        // Cycles the stored signal level: unset -> 0 -> 1 -> 2 -> 0.
        int nextWifi = wifi != -1 ? wifi != 0 ? wifi != 1 ? wifi != 2 ? -1 : 0 : 2 : 1 : 0;
        fragment.preferenceHolder.prefs.edit().putInt("wifi", nextWifi).apply();
        // The label array is indexed by level, so it needs entries for levels 0 to 2.
        fragment.binding.wifiSignalStatus.setText(wifiSignalStatus[nextWifi]);
        fragment.binding.statusBar.setWifiSignal(nextWifi);
    }

    public SettingItemClickListener(SliderPagerAdapter pagerAdapter, DudeModel dudeModel) {
        this.mode = 1;
        this.target = pagerAdapter;
        this.payload = dudeModel;
    }

    public SettingItemClickListener(SettingFragment fragment, String[] stringArray) {
        this.mode = 0;
        this.target = fragment;
        this.payload = stringArray;
    }
}
