/*
 * Writes a time picked in the time sheet to the message and shows it as a date-and-time label.
 */
package app.dialog

import app.dialog2.AddTimeSheet
import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment
import java.text.SimpleDateFormat

class TimeSelectListener(private val fragment: EditMessageFragment) : AddTimeSheet.OnTimeSelectedListener {

    override fun onTimeSelected(time: Long) {
        // Formats the time using the default locale and time zone.
        fragment.binding!!.dateText.text = SimpleDateFormat("MMMM dd, yyyy, HH:mm").format(time)
        fragment.message!!.time = time
    }
}
