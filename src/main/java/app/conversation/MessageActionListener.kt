/*
 * Runs the chosen action of a message's popup against the fragment, on the message at the row
 * position given when the popup was made.
 */
package app.conversation

import android.view.View
import androidx.navigation.findNavController
import app.dialog2.RemoveConfirmSheet
import app.nav.NavDirections
import app.popup.PopupMenuAdapter
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment

/**
 * A message's popup: react (107) opens the reaction bar over it, edit (109) opens the edit
 * screen, remove (110) asks, then deletes it.
 */
class MessageActionListener(
    private val fragment: ConversationFragment,
    private val view: View,
    private val position: Int
) : PopupMenuAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        fragment.popup?.dismiss()
        // The parameter is the chosen item's code; the message's row comes from this.position.
        when (position) {
            107 -> fragment.inputHandler!!.show(view, this.position)
            109 -> {
                // Cleared so the conversation reloads on return, as the edit screen can change the
                // message.
                fragment.viewModel.hasData = false
                fragment.binding.root.findNavController()
                    .navigate(NavDirections.actionToNavEdit(fragment.messages[this.position].id))
            }
            // Deletion starts only when the sheet's confirm fires; otherwise the message stays.
            110 -> RemoveConfirmSheet(object : RemoveConfirmSheet.OnConfirmListener {
                override fun onConfirm() = fragment.viewModel.removeMessage(this@MessageActionListener.position)
            }).show(fragment.childFragmentManager, "Remove")
        }
    }
}
