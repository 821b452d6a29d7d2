/*
 * Wires the settings layout into SettingsBinding. The static table gives each view with an id a
 * slot from 1 to 21, mapBindings fills a 22-slot array with the root in slot 0, and the private
 * constructor casts each slot to the parameter it belongs to. The layout has no binding
 * expressions, so the dirty flag only tracks whether a first pass is still pending, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;
import com.helper.ui.widget.medium.NativeAdsLayout;

public class SettingsBindingImpl extends SettingsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    // A new view with an id needs the next free slot here, a larger count in the mapBindings call
    // and its cast at the matching place in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.settingTopLayout, 2);
    sViewsWithIds.put(R.id.settingBackButton, 3);
    sViewsWithIds.put(R.id.nativeAds, 4);
    sViewsWithIds.put(R.id.settingDarkMode, 5);
    sViewsWithIds.put(R.id.switchDarkMode, 6);
    sViewsWithIds.put(R.id.settingTime, 7);
    sViewsWithIds.put(R.id.currentTime, 8);
    sViewsWithIds.put(R.id.timePicker, 9);
    sViewsWithIds.put(R.id.settingMobileSignal, 10);
    sViewsWithIds.put(R.id.mobileSignalStatus, 11);
    sViewsWithIds.put(R.id.mobileSignalToggle, 12);
    sViewsWithIds.put(R.id.settingWifiSignal, 13);
    sViewsWithIds.put(R.id.wifiSignalStatus, 14);
    sViewsWithIds.put(R.id.wifiSignalToggle, 15);
    sViewsWithIds.put(R.id.settingBattery, 16);
    sViewsWithIds.put(R.id.batteryStatus, 17);
    sViewsWithIds.put(R.id.batteryToggle, 18);
    sViewsWithIds.put(R.id.btnRate, 19);
    sViewsWithIds.put(R.id.btnInviteFriend, 20);
    sViewsWithIds.put(R.id.btnPolicy, 21);
  }

  public long mDirtyFlags = -1L;

  public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parameter order, not slot order: slot 17, the battery status text, is the
    // first view argument.
    super(bindingComponent, root, 0
        , (TextView) bindings[17]
        , (ImageView) bindings[18]
        , (ConstraintLayout) bindings[20]
        , (ConstraintLayout) bindings[21]
        , (ConstraintLayout) bindings[19]
        , (TextView) bindings[8]
        , (TextView) bindings[11]
        , (ImageView) bindings[12]
        , (NativeAdsLayout) bindings[4]
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[16]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[10]
        , (ConstraintLayout) bindings[7]
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[13]
        , (MainStatusLayout) bindings[1]
        , (SwitchCompat) bindings[6]
        , (ImageView) bindings[9]
        , (TextView) bindings[14]
        , (ImageView) bindings[15]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The root in slot 0 had its tag cleared just above; setting R.id.dataBinding lets this
    // binding be found from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit is enough here; hasPendingBindings stays true until executeBindings runs.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No views are updated; clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
}
