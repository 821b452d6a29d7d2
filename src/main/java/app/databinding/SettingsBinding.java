/*
 * Abstract data-binding holder for the settings screen. It declares no bound variables, so it only
 * keeps final references to views: the status bar and back button, the dark mode switch, the text
 * and toggle views of the time, mobile signal, wifi signal and battery rows, the rate, invite and
 * policy buttons and the native ad layout. inflate builds an instance from the fragment_setting
 * layout through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;
import com.helper.ui.widget.medium.NativeAdsLayout;

public abstract class SettingsBinding extends ViewDataBinding {
  public final TextView batteryStatus;

  public final ImageView batteryToggle;

  public final ConstraintLayout btnInviteFriend;

  public final ConstraintLayout btnPolicy;

  public final ConstraintLayout btnRate;

  public final TextView currentTime;

  public final TextView mobileSignalStatus;

  public final ImageView mobileSignalToggle;

  public final NativeAdsLayout nativeAds;

  public final ImageView backButton;

  public final MainStatusLayout statusBar;

  public final SwitchCompat switchDarkMode;

  public final ImageView timePicker;

  public final TextView wifiSignalStatus;

  public final ImageView wifiSignalToggle;

  /**
   * The parameter order must match the casts in the subclass constructor; swapping two views of
   * the same type still compiles but stores the wrong view in a field.
   */
  public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryStatus, ImageView batteryToggle, ConstraintLayout btnInviteFriend,
      ConstraintLayout btnPolicy, ConstraintLayout btnRate, TextView currentTime,
      TextView mobileSignalStatus, ImageView mobileSignalToggle, NativeAdsLayout nativeAds,
      ImageView backButton, ConstraintLayout settingBattery,
      ConstraintLayout settingDarkMode, ConstraintLayout settingMobileSignal,
      ConstraintLayout settingTime, LinearLayout settingTopLayout,
      ConstraintLayout settingWifiSignal, MainStatusLayout statusBar, SwitchCompat switchDarkMode,
      ImageView timePicker, TextView wifiSignalStatus, ImageView wifiSignalToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryStatus = batteryStatus;
    this.batteryToggle = batteryToggle;
    this.btnInviteFriend = btnInviteFriend;
    this.btnPolicy = btnPolicy;
    this.btnRate = btnRate;
    this.currentTime = currentTime;
    this.mobileSignalStatus = mobileSignalStatus;
    this.mobileSignalToggle = mobileSignalToggle;
    this.nativeAds = nativeAds;
    this.backButton = backButton;
    this.statusBar = statusBar;
    this.switchDarkMode = switchDarkMode;
    this.timePicker = timePicker;
    this.wifiSignalStatus = wifiSignalStatus;
    this.wifiSignalToggle = wifiSignalToggle;
  }

    @androidx.annotation.NonNull
    public static SettingsBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_setting with the default DataBindingComponent; when attachToRoot is
        // false, root only supplies layout params and the new view is not added to it.
        return inflateInternal(inflater, com.cydaro.imessageprank.R.layout.fragment_setting, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
