/*
 * Shows a status-bar row with time, mobile signal, wifi and battery icons inside a
 * ConstraintLayout. The constructor reads a dark flag from an attribute, inflates the binding into
 * itself, then loads four values from shared preferences and passes each to its setter. Each
 * setter maps a small level number to a drawable and picks the white variant when dark is set. For
 * that reason dark has to be read before the setters run.
 */
package com.cydaro.messageprank.widget.mainstatuslayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydaro.imessageprank.R
import app.databinding.SimpleItemBinding
import app.nav.StyleableAttrs
import prefs.PreferenceHolder

/**
 * Implement layout display in main (Setup main screen)
 */
class MainStatusLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * These hold only the values read at construction; the public setters change the views but not
     * these fields.
     */
    private var statusTime: String? = null
    private var batteryLevel = 0
    private var mobileSignal = 0
    private var wifiSignal = 0

    private lateinit var binding: SimpleItemBinding
    private var dark = false
    private lateinit var preferences: PreferenceHolder

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, StyleableAttrs.mainStatusLayout)
            // Attribute index 0 of the styleable; false when the attribute is absent or attrs is
            // null.
            dark = a.getBoolean(0, false)
            a.recycle()
        }

        preferences = PreferenceHolder.getInstance(context)

        val inflater = (LayoutInflater.from(context))
        // The binding is attached to this layout, and every setter uses it, so the setters must
        // run after this line or the lateinit access throws.
        binding = SimpleItemBinding.inflate(inflater, this, true)
        statusTime = preferences.prefs.getString("time", "")
        // A missing key yields -1, which the setters treat as the strongest icon.
        mobileSignal = preferences.prefs.getInt("mobile", -1)
        wifiSignal = preferences.prefs.getInt("wifi", -1)
        batteryLevel = preferences.prefs.getInt("battery", -1)
        setStatusTime(statusTime)
        setMobileSignal(mobileSignal)
        setWifiSignal(wifiSignal)
        setBatteryStrength(batteryLevel)
    }

    /**
     * Setup strength signal in user mobile device
     */
    fun setMobileSignal(level: Int) {
        // Levels 0 to 3 pick one to four bars, and -1 also gives four; any other value leaves the
        // current image unchanged.
        when (level) {
            0 -> {
                if(dark){
                    binding.badgeImage.setImageResource(R.drawable.ic_mobile_signal_white_1)
                }else{
                    binding.badgeImage.setImageResource(R.drawable.ic_mobile_signal_1)
                }
            }
            1 -> {
                if(dark){
                    binding.badgeImage.setImageResource(R.drawable.ic_mobile_signal_white_2)
                }else{
                    binding.badgeImage.setImageResource(R.drawable.ic_mobile_signal_2)
                }
            }
            2 -> {
                if(dark){
                    binding.badgeImage.setImageResource(R.drawable.ic_mobile_signal_white_3)
                }else{
                    binding.badgeImage.setImageResource(R.drawable.ic_mobile_signal_3)
                }
            }
            3, -1 -> {
                if(dark){
                    binding.badgeImage.setImageResource(R.drawable.ic_mobile_signal_white_4)
                }else{
                    binding.badgeImage.setImageResource(R.drawable.ic_mobile_signal_4)
                }
            }
        }
    }

    /**
     * Setup strength signal in user WiFi
     */
    fun setWifiSignal(level: Int) {
        // Only three wifi levels exist: 0 to 2, with -1 shown as the full icon; other values keep
        // the previous image.
        when (level) {
            0 -> {
                if(dark){
                    binding.closeImage.setImageResource(R.drawable.ic_wifi_white_1)
                }else{
                    binding.closeImage.setImageResource(R.drawable.ic_wifi_1)
                }
            }
            1 -> {
                if(dark){
                    binding.closeImage.setImageResource(R.drawable.ic_wifi_white_2)
                }else{
                    binding.closeImage.setImageResource(R.drawable.ic_wifi_2)
                }
            }
            2, -1 -> {
                if(dark){
                    binding.closeImage.setImageResource(R.drawable.ic_wifi_white_3)
                }else{
                    binding.closeImage.setImageResource(R.drawable.ic_wifi_3)
                }
            }
        }
    }

    /**
     * Setup battery strength in user device
     */
    fun setBatteryStrength(level: Int) {
        // Same mapping as the mobile signal: 0 to 3 pick the four battery images, -1 the fullest,
        // and other values change nothing.
        when (level) {
            0 -> {
                if(dark){
                    binding.iconImage.setImageResource(R.drawable.ic_battery_white_1)
                }else{
                    binding.iconImage.setImageResource(R.drawable.ic_battery_1)
                }
            }
            1 -> {
                if(dark){
                    binding.iconImage.setImageResource(R.drawable.ic_battery_white_2)
                }else{
                    binding.iconImage.setImageResource(R.drawable.ic_battery_2)
                }
            }
            2 -> {
                if(dark){
                    binding.iconImage.setImageResource(R.drawable.ic_battery_white_3)
                }else{
                    binding.iconImage.setImageResource(R.drawable.ic_battery_3)
                }
            }
            3, -1 -> {
                if(dark){
                    binding.iconImage.setImageResource(R.drawable.ic_battery_white_4)
                }else{
                    binding.iconImage.setImageResource(R.drawable.ic_battery_4)
                }
            }
        }
    }

    /**
     * Setup time display in user device
     */
    fun setStatusTime(title: String?) {
        // The text color is set on every call, so the dark flag also decides the time's color; a
        // null title leaves the text empty.
        if(dark){
            binding.titleText.setTextColor(context.resources.getColor(R.color.md_white_1000))
        }else{
            binding.titleText.setTextColor(context.resources.getColor(R.color.main_status_item_color))
        }
        binding.titleText.text = title
    }
}
