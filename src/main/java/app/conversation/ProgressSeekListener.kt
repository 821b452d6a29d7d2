package app.conversation

import android.widget.SeekBar
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment

/** The voice message's length (0 to 59 seconds) as the slider moves, shown as 0:ss. */
class ProgressSeekListener(private val fragment: ConversationFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // The pattern pads to two digits, so progress 7 shows 0:07. The minutes are always 0.
        fragment.binding.botLayout.voiceTimeText.text = String.format("0:%02d", progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
