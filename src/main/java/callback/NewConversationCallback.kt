package callback

import ads.AdCallback
import com.cydaro.messageprank.ui.screen.addconversation.AddConversationFragment

/** After the interstitial (shown or not), the add screen's friend is saved under [name]. */
class NewConversationCallback(private val fragment: AddConversationFragment, private val name: String) : AdCallback {
    override fun onAdFinished(shown: Boolean) {
        // This runs whether or not the ad showed. The fragment's viewModel must be set by then.
        fragment.viewModel!!.save(name, fragment.avatarPath)
    }
}
