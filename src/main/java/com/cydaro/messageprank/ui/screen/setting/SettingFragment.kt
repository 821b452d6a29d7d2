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
import app.databinding.SettingsBinding as FragmentSettingBinding
import app.settings.DarkModeSwitchListener
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import prefs.PreferenceHolder

class SettingFragment : Fragment() {
    @JvmField var binding: FragmentSettingBinding? = null
    private var activity: MainActivity? = null
    @JvmField var preferences: PreferenceHolder? = null

    // the names the settings' listeners read
    @JvmField var mainActivity: MainActivity? = null
    @JvmField var preferenceHolder: PreferenceHolder? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mainActivity = context as MainActivity
        preferenceHolder = PreferenceHolder.getInstance(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity() as MainActivity?
        preferences = PreferenceHolder.getInstance(requireContext())
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    activity!!.applyConfig(CallbackDispatcher(this@SettingFragment))
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSettingBinding.inflate(inflater, container, false)

        binding!!.backButton.setOnClickListener {
            activity!!.applyConfig(CallbackDispatcher(this))
        }

        binding!!.switchDarkMode.isChecked = preferences!!.isDarkMode()
        binding!!.switchDarkMode.setOnCheckedChangeListener(DarkModeSwitchListener(this))

        binding!!.currentTime.text = preferences!!.prefs.getString("time", "")
        binding!!.timePicker.setOnClickListener {
            activity!!.showTimePickerDialog(requireActivity() as AppCompatActivity)
        }

        val mobileSignalStatus = requireContext().resources.getStringArray(R.array.mobile_signal_and_battery_status)
        if (preferences!!.prefs.getInt("mobile", -1) == -1) {
            binding!!.mobileSignalStatus.text = mobileSignalStatus[3]
        } else {
            binding!!.mobileSignalStatus.text =
                preferences!!.prefs.getInt("mobile", -1).let { mobileSignalStatus[it] }
        }

        binding!!.mobileSignalToggle.setOnClickListener {
            activity!!.showMobileStatusMenu(
                requireActivity() as AppCompatActivity,
                mobileSignalStatus,
                binding!!.mobileSignalStatus
            )
        }

        val wifiStatus = requireContext().resources.getStringArray(R.array.wifi_status)
        if (preferences!!.prefs.getInt("wifi", -1) == -1) {
            binding!!.wifiSignalStatus.text = wifiStatus[2]
        } else {
            binding!!.wifiSignalStatus.text = preferences!!.prefs.getInt("wifi", -1).let { wifiStatus[it] }
        }

        binding!!.wifiSignalToggle.setOnClickListener {
            activity!!.showWifiStatusMenu(
                requireActivity() as AppCompatActivity,
                wifiStatus,
                binding!!.wifiSignalStatus
            )
        }

        val batteryStatus = requireContext().resources.getStringArray(R.array.mobile_signal_and_battery_status)
        if (preferences!!.prefs.getInt("battery", -1) == -1) {
            binding!!.batteryStatus.text = batteryStatus[3]
        } else {
            binding!!.batteryStatus.text = preferences!!.prefs.getInt("battery", -1).let { batteryStatus[it] }
        }

        binding!!.batteryToggle.setOnClickListener {
            activity!!.showBatteryStatusMenu(
                requireActivity() as AppCompatActivity,
                batteryStatus,
                binding!!.batteryStatus
            )
        }

        if (preferences!!.isDarkMode()) {
            binding!!.nativeAds.bindAd(NativeAdRequest().apply { applyTheme(ThemeMode.Dark) })
        } else {
            binding!!.nativeAds.bindAd(NativeAdRequest().apply { applyTheme(ThemeMode.Light) })
        }

        binding!!.btnInviteFriend.setOnClickListener {
            activity!!.shareApp()
        }
        binding!!.btnRate.setOnClickListener {
            activity!!.inAppReview()
        }
        binding!!.btnPolicy.setOnClickListener {
            activity!!.openPrivacyPolicy()
        }


        return binding!!.root
    }

}
