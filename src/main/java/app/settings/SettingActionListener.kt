/*
 * Click listener for the settings screen; the action is fixed by type when the listener is
 * created.
 */
package app.settings

import android.app.TimePickerDialog
import android.view.View
import app.callback.CallbackDispatcher
import app.dialog2.TimeSetListener
import app.util.AppUtils
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.setting.SettingFragment

/**
 * type 0 shows an ad, 1 opens the app page, and any other value opens the time picker.
 */
class SettingActionListener(val fragment: SettingFragment, val type: Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            0 ->{
                // The fragment is wrapped in a CallbackDispatcher, which is handed to showAd.
                fragment.mainActivity!!.showAd(CallbackDispatcher(fragment))
            }
            1 ->{
                AppUtils.openMarket(fragment.mainActivity!!, fragment.mainActivity!!.packageName)
            }
            else ->{
                val binding = fragment.binding!!
                // currentTime must read hours:minutes. For example, "07:30" splits into "07" and
                // "30", giving hour 7 and minute 30. Text without a colon or with non-digits
                // throws when parsed below.
                val splitTime = binding.currentTime.text.toString().split(":").toTypedArray()
                val timePicker = TimePickerDialog(fragment.requireContext(), R.style.TimeAndDatePickerStyle,
                    TimeSetListener(fragment), splitTime[0].toInt(),splitTime[1].toInt(),true)
                timePicker.show()
            }
        }
    }
}
