package menu;

import android.view.View;

import com.cydaro.messageprank.mainactivity.MainActivity;
import com.cydaro.messageprank.ui.screen.menu.MenuFragment;

import app.nav.NavDirections;

import java.util.Objects;

import androidx.navigation.Navigation;

/**
 * Type 0 navigates to settings and every other value opens the privacy policy. Each path throws
 * if the field it reads, binding or mainActivity, is null.
 */
public final class MenuNavClickListener implements View.OnClickListener {
    public final int type;
    public final MenuFragment fragment;

    public MenuNavClickListener(MenuFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                Navigation.findNavController(Objects.requireNonNull(fragment.binding).getRoot()).navigate(NavDirections.actionToNavSetting());
                return;
            default:
                MainActivity mainActivity = Objects.requireNonNull(fragment.mainActivity);
                mainActivity.showPrivacyDialog(false);
                return;
        }
    }
}
