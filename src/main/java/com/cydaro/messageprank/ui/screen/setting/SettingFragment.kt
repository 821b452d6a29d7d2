/*
 * Builds the settings screen. onAttach keeps the host MainActivity and the shared
 * PreferenceHolder, and onCreateView inflates the layout, fills each row from stored preferences
 * and hands each control to a MainActivity method. Back navigation, whether from the system back
 * gesture or the on-screen back button, goes through MainActivity.showAd with a CallbackDispatcher
 * for this fragment. Each status row shows the entry of a string array picked by a stored index,
 * with a fixed entry when nothing is stored. onAttach must run before onCreateView, because every
 * later access to mainActivity and preferenceHolder uses !!.
 */
package com.cydaro.messageprank.ui.screen.setting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ads.bridge.NativeAdRequest
import theme.ThemeMode
import app.callback.CallbackDispatcher
import app.databinding.SettingsBinding
import app.settings.DarkModeSwitchListener
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import prefs.PreferenceHolder

class SettingFragment : Fragment() {
    /**
     * Set in onCreateView. The click listeners read it when they fire, so it must still hold this
     * view's binding at that time.
     */
    @JvmField var binding: SettingsBinding? = null
    @JvmField var mainActivity: MainActivity? = null
    @JvmField var preferenceHolder: PreferenceHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException for any other host, so this fragment can only be
        // attached to MainActivity.
        mainActivity = context as MainActivity
        preferenceHolder = PreferenceHolder.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle. It is active only while the fragment
        // is at least started and is removed when the fragment is destroyed. While active, it
        // takes back presses before the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    mainActivity!!.showAd(CallbackDispatcher(this@SettingFragment))
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = SettingsBinding.inflate(inflater, container, false)

        binding!!.backButton.setOnClickListener {
            mainActivity!!.showAd(CallbackDispatcher(this))
        }

        // The saved state is set before the listener is attached, so restoring it does not trigger
        // DarkModeSwitchListener.
        binding!!.switchDarkMode.isChecked = preferenceHolder!!.isDarkMode()
        binding!!.switchDarkMode.setOnCheckedChangeListener(DarkModeSwitchListener(this))

        // Shows the string that SplashActivity stores under "time" at each launch, or empty text
        // if that key is unset.
        binding!!.currentTime.text = preferenceHolder!!.prefs.getString("time", "")
        binding!!.timePicker.setOnClickListener {
            mainActivity!!.showTimePickerDialog(requireActivity() as AppCompatActivity)
        }

        val mobileSignalStatus = requireContext().resources.getStringArray(R.array.mobile_signal_and_battery_status)
        // A stored -1 means no choice has been made yet. With nothing saved, the row shows entry
        // 3; with 1 saved, it shows entry 1. A stored index beyond the array's size throws
        // ArrayIndexOutOfBoundsException.
        if (preferenceHolder!!.prefs.getInt("mobile", -1) == -1) {
            binding!!.mobileSignalStatus.text = mobileSignalStatus[3]
        } else {
            binding!!.mobileSignalStatus.text =
                preferenceHolder!!.prefs.getInt("mobile", -1).let { mobileSignalStatus[it] }
        }

        // The array and the label view are passed so the menu can update this label itself.
        binding!!.mobileSignalToggle.setOnClickListener {
            mainActivity!!.showMobileStatusMenu(
                requireActivity() as AppCompatActivity,
                mobileSignalStatus,
                binding!!.mobileSignalStatus
            )
        }

        val wifiStatus = requireContext().resources.getStringArray(R.array.wifi_status)
        if (preferenceHolder!!.prefs.getInt("wifi", -1) == -1) {
            // Unlike the mobile and battery rows, the Wi-Fi default is entry 2.
            binding!!.wifiSignalStatus.text = wifiStatus[2]
        } else {
            binding!!.wifiSignalStatus.text = preferenceHolder!!.prefs.getInt("wifi", -1).let { wifiStatus[it] }
        }

        binding!!.wifiSignalToggle.setOnClickListener {
            mainActivity!!.showWifiStatusMenu(
                requireActivity() as AppCompatActivity,
                wifiStatus,
                binding!!.wifiSignalStatus
            )
        }

        // Uses the same array as the mobile row but stores its own index under "battery", so the
        // two rows are set independently.
        val batteryStatus = requireContext().resources.getStringArray(R.array.mobile_signal_and_battery_status)
        if (preferenceHolder!!.prefs.getInt("battery", -1) == -1) {
            binding!!.batteryStatus.text = batteryStatus[3]
        } else {
            binding!!.batteryStatus.text = preferenceHolder!!.prefs.getInt("battery", -1).let { batteryStatus[it] }
        }

        binding!!.batteryToggle.setOnClickListener {
            mainActivity!!.showBatteryStatusMenu(
                requireActivity() as AppCompatActivity,
                batteryStatus,
                binding!!.batteryStatus
            )
        }

        // The ad theme follows the dark-mode value read when the view is created. Toggling the
        // switch does not rebind the ad here.
        if (preferenceHolder!!.isDarkMode()) {
            binding!!.nativeAds.bindAd(NativeAdRequest().apply { setThemeMode(ThemeMode.Dark) })
        } else {
            binding!!.nativeAds.bindAd(NativeAdRequest().apply { setThemeMode(ThemeMode.Light) })
        }

        binding!!.btnInviteFriend.setOnClickListener {
            mainActivity!!.shareApp()
        }
        binding!!.btnRate.setOnClickListener {
            mainActivity!!.inAppReview()
        }
        binding!!.btnPolicy.setOnClickListener {
            mainActivity!!.showPrivacyDialog(false)
        }


        return binding!!.root
    }

}
