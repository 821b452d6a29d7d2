/*
 * Reacts to the delay seek bar: it enables the confirm button only for a nonzero value, stores
 * that value on the message, and shows it as minutes and seconds.
 */
package app.dialog

import android.widget.SeekBar
import com.cydaro.imessageprank.R
import androidx.core.content.ContextCompat
import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment

class DelaySeekBarListener(private val fragment: EditMessageFragment) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Zero greys out and disables confirm, and the message keeps its previous delay.
        if (progress == 0) {
            fragment.binding!!.confirmButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.md_grey_700))
            fragment.binding!!.confirmButton.setClickable(false)
        } else {
            fragment.binding!!.confirmButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
            fragment.binding!!.confirmButton.setClickable(true)
            fragment.message!!.delay = progress
        }
        // Progress is read as seconds, so 125 shows "02:05".
        fragment.binding!!.timeText.text = String.format("%02d:%02d", (progress / 60), (progress % 60))
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
