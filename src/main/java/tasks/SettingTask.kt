package tasks

import androidx.navigation.fragment.findNavController
import com.cydaro.messageprank.ui.screen.setting.SettingFragment

/** Leaves the settings screen (once its interstitial is over). */
class SettingTask(private val fragment: SettingFragment) : Runnable {
    override fun run() {
        // findNavController throws on a detached fragment, so a late run is skipped.
        if (fragment.isAdded) fragment.findNavController().navigateUp()
    }
}
