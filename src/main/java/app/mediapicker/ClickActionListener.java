/*
 * Handles clicks for four screens with one View.OnClickListener class. The constructor overload
 * fixes an integer type and keeps a target object and a payload. onClick casts both back to the
 * types that overload took and runs the matching action. The actions are picking a media item,
 * opening a friend, cycling the mobile signal setting, or opening an ad URL.
 */
package app.mediapicker;

import android.view.View;

import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item;
import com.cydaro.messageprank.ui.screen.setting.SettingFragment;
import com.helper.data.model.DudeModel;

import app.dispatch2.TypedCallback;
import mediapicker.dialog.MediaPickerDialogFragment;
import chat.friends.HomeAdapter;
import model.Friend;
import ui.slider.SliderPagerAdapter;

public final class ClickActionListener implements View.OnClickListener {
    // Selects which click action onClick performs; set by the constructor used.
    public final int type;
    /**
     * payload carries what the action needs: an Item, Friend, String array or DudeModel,
     * matching target.
     */
    public final Object target, payload;

    public ClickActionListener(SettingFragment target, String[] payload) {
        type = 2;
        this.target = target;
        this.payload = payload;
    }

    public ClickActionListener(HomeAdapter target, Friend payload) {
        this.target = target;
        type = 1;
        this.payload = payload;
    }

    public ClickActionListener(SliderPagerAdapter target, DudeModel payload) {
        this.target = target;
        type = 3;
        this.payload = payload;
    }

    public ClickActionListener(MediaItemAdapter.MediaViewHolder target, Item payload) {
        this.target = target;
        type = 0;
        this.payload = payload;
    }


    @Override
    public void onClick(View view) {
        // The type values map to the constructors: 0 for the media view holder, 1 for HomeAdapter,
        // 2 for SettingFragment and 3 for SliderPagerAdapter.
        switch (type) {
            case 0:
                MediaItemAdapter.MediaViewHolder holder = (MediaItemAdapter.MediaViewHolder) target;
                Item item = (Item) payload;
                if (null != holder.getAdapter().listener) {
                    // The adapter's listener must be a TypedCallback whose target is the picker
                    // dialog, or this cast throws.
                    MediaPickerDialogFragment dialog = (MediaPickerDialogFragment) (((TypedCallback) (holder.getAdapter().listener)).target);
                    MediaPickerDialogFragment.ItemSelectionListener onMediaSelectedListener = dialog.getItemSelectionListener();
                    if (null != onMediaSelectedListener) {
                        onMediaSelectedListener.onItemSelected(item);
                    }
                    // The dialog is dismissed even when no selection listener is set, so a tap
                    // always closes the picker.
                    dialog.dismiss();
                }
                break;
            case 1:
                HomeAdapter adapter = (HomeAdapter) target;
                Friend friend = (Friend) payload;
                if (null != adapter.listener) {
                    adapter.listener.onItemClick(friend.id);
                }
                break;
            case 2:
                SettingFragment settingsFragment = (SettingFragment) target;
                String[] mobileSignalStatus = (String[]) payload;
                // A missing key reads as -1, which starts the cycle.
                int status = settingsFragment.preferenceHolder.prefs.getInt("mobile", -1);
                int newStatus;
                // Steps through -1→0→1→2→3→0. For example, a stored 3 becomes 0 and a stored 1
                // becomes 2. Any other stored value becomes -1.
                switch (status) {
                    case -1:
                        newStatus = 0;
                        break;
                    case 0:
                        newStatus = 1;
                        break;
                    case 1:
                        newStatus = 2;
                        break;
                    case 2:
                        newStatus = 3;
                        break;
                    case 3:
                        newStatus = 0;
                        break;
                    default:
                        newStatus = -1;
                        break;
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                settingsFragment.preferenceHolder.prefs.edit().putInt("mobile", newStatus).apply();
                // The labels array is indexed by the new status, so it needs entries for indices 0
                // through 3.
                settingsFragment.binding.mobileSignalStatus.setText(mobileSignalStatus[newStatus]);
                settingsFragment.binding.statusBar.setMobileSignal(newStatus);
                break;
            case 3:
                SliderPagerAdapter sliderPagerAdapter = (SliderPagerAdapter) target;
                DudeModel dudeModel = (DudeModel) payload;

                // The slider adapter opens the URL held by the tapped model.
                sliderPagerAdapter.openAdUrl(dudeModel.getUrl());
                break;
        }
    }
}
