/*
 * Click listener whose fixed type picks one of three actions on a MenuFragment: 0 navigates home,
 * 1 opens the store page for the app's own package, and any other value shares a Play Store link
 * as text.
 */
package menu;

import android.view.View;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.ui.screen.menu.MenuFragment;

import androidx.navigation.Navigation;

import share.ShareHelper;

import share.ShareType;

import app.util.AppUtils;

import java.util.Date;
import java.util.Objects;

public final class MenuShareClickListener implements View.OnClickListener {
    public final int type;
    public final MenuFragment fragment;

    public MenuShareClickListener(MenuFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                Navigation.findNavController(Objects.requireNonNull(fragment.binding).getRoot()).navigate(R.id.action_to_nav_home);
                return;
            case 1:
                AppUtils.openMarket(Objects.requireNonNull(fragment.mainActivity),  Objects.requireNonNull(fragment.mainActivity).getPackageName());
                return;
            default:
                // The time parameter is in whole seconds because integer division drops the
                // milliseconds, so 1,234,567 ms becomes 1234. The null check here also covers
                // mainActivity, which the next line passes on unchecked.
                String messageBody = String.format("https://play.google.com/store/apps/details?id=%s&time=%s", Objects.requireNonNull(fragment.mainActivity).getPackageName(), new Date().getTime()/1000);
                ShareHelper.from(fragment.mainActivity).share(ShareType.TEXT, messageBody);
                return;
        }
    }
}
