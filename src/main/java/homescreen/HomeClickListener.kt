package homescreen

import android.view.View
import androidx.navigation.findNavController
import app.nav.NavDirections
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.home.HomeFragment

/**
 * Home's top bar: the status bar (kind 0) opens the settings that set it; the compose icon
 * (kind 1) opens an empty conversation to add.
 */
class HomeClickListener(private val fragment: HomeFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val navController = view.findNavController()
        // Ignores taps once navigation has left home, so a quick second tap cannot navigate from
        // another screen.
        if (navController.currentDestination?.id != R.id.nav_home) return
        if (kind == 0) {
            navController.navigate(NavDirections.actionToNavSetting())
        } else {
            // Id 0 stands for no friend yet.
            navController.navigate(NavDirections.actionToAddConversation(0L))
        }
    }
}
