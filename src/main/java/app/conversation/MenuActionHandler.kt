/*
 * Turns a tap on the conversation's popup menu into a screen change or an action: the popup closes
 * first, and nothing else happens while the fragment has no friend.
 */
package app.conversation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import app.nav.NavDirections
import app.popup.PopupMenuAdapter
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import com.cydaro.messageprank.util.ColorUtil
import common.Permissions

/**
 * The conversation's menu: an audio call (111), FaceTime once the camera is allowed (112), the
 * friend's details (113), a screenshot (114).
 */
class MenuActionHandler(private val fragment: ConversationFragment) : PopupMenuAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        fragment.popup?.dismiss()
        val friend = fragment.friend ?: return
        val navController = fragment.binding.root.findNavController()
        // The position holds the item's code, not its place in the list; any other code does
        // nothing.
        when (position) {
            111 -> navController.navigate(NavDirections.actionToNavAudioCall(friend.name, friend.avatar))
            112 -> if (ColorUtil.hasPermissions(fragment.mainActivity, *Permissions.cameraPermissions)) {
                navController.navigate(ActionOnlyNavDirections(R.id.action_to_nav_face_time))
            } else {
                fragment.permissionLauncher.launch(Permissions.cameraPermissions)
            }
            113 -> {
                // Cleared so the conversation reloads its friend and messages on return, as the
                // details screen can change them.
                fragment.viewModel.hasData = false
                navController.navigate(NavDirections.actionToAddConversation(friend.id))
            }
            114 -> fragment.mainActivity!!.storeBitmapAndSave(null)
        }
    }
}
