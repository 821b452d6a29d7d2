/*
 * Handles two setting rows chosen by mode: 0 shares a Play Store link to this app as text, and any
 * other value opens the privacy dialog.
 */
package app.settings;

import android.view.View;

import com.cydaro.messageprank.ui.screen.setting.SettingFragment;

import java.util.Date;

import share.ShareHelper;
import share.ShareType;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View v) {
        // Any nonzero mode takes the privacy branch, passing false to showPrivacyDialog.
        if (this.mode != 0) {
            fragment.mainActivity.showPrivacyDialog(false);
            return;
        }
        SettingFragment settingFragment = this.fragment;
        Object[] args = new Object[2];
        args[0] = settingFragment.mainActivity.getPackageName();
        // Milliseconds are cut to whole seconds by integer division, e.g. 5999 ms becomes 5, and
        // the result fills the link's time parameter.
        args[1] = new Date().getTime() / 1000;
        String format = String.format("https://play.google.com/store/apps/details?id=%s&time=%s",
                args);
        // The helper is built from the main activity and sends the finished URL as plain text.
        ShareHelper helper = ShareHelper.from(settingFragment.mainActivity);
        helper.share(ShareType.TEXT, format);
    }

    public SettingClickListener(SettingFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
