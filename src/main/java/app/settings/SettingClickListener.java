package app.settings;

import android.view.View;

import com.cydaro.messageprank.mainactivity.MainActivity;
import com.cydaro.messageprank.ui.screen.setting.SettingFragment;

import java.util.Date;

import share.ShareHelper;
import share.ShareType;

import kotlin.jvm.internal.Intrinsics;

/**
 * mode 0 shares the store link, and any other value opens the privacy dialog.
 */
public final class SettingClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int mode;

    @Override
    public final void onClick(View v) {
        if (this.mode != 0) {
            SettingFragment settingFragment = this.fragment;
            MainActivity mainActivity = settingFragment.mainActivity;
            Intrinsics.checkNotNull(mainActivity);
            // The false argument is passed straight to showPrivacyDialog, and the method returns
            // so the share branch never runs.
            mainActivity.showPrivacyDialog(false);
            return;
        }
        SettingFragment settingFragment = this.fragment;
        Object[] args = new Object[2];
        MainActivity activity = settingFragment.mainActivity;
        Intrinsics.checkNotNull(activity);
        args[0] = activity.getPackageName();
        // Unix seconds, so each shared link differs, e.g. 1700000000123 ms becomes
        // time=1700000000.
        args[1] = new Date().getTime() / 1000;
        String format = String.format("https://play.google.com/store/apps/details?id=%s&time=%s",
                args);
        // The helper is built from the same activity that was null-checked above.
        ShareHelper helper = ShareHelper.from(settingFragment.mainActivity);
        helper.share(ShareType.TEXT, format);
    }

    public SettingClickListener(SettingFragment settingFragment, int i) {
        this.mode = i;
        this.fragment = settingFragment;
    }
}
