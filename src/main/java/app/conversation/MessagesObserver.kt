package app.conversation

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import app.outcome.UiState
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import com.cydaro.messageprank.util.ColorUtil
import model.ChatMessage

/**
 * With type 0, this observes the messages: loaded (3), appended (4) or one removed (5), the list
 * shows them in place of the loading indicator and scrolls to the newest. With any other type it hears the storage permission's
 * answer: the media picker opens, or the user is pointed to the settings.
 */
class MessagesObserver(val fragment: ConversationFragment, val type: Int) :
    Observer<UiState>, ActivityResultCallback<Map<String, Boolean>> {

    override fun onChanged(uiState: UiState) {
        // Any other status is ignored, so the list keeps what it last showed.
        if (uiState.status != 3 && uiState.status != 4 && uiState.status != 5) return
        @Suppress("UNCHECKED_CAST")
        val list = uiState.data as List<ChatMessage>
        // Both lists are replaced with the whole new list rather than merged, so the fragment and
        // the adapter stay in step.
        fragment.messages.clear()
        fragment.messages.addAll(list)
        fragment.messageAdapter.messages.clear()
        fragment.messageAdapter.messages.addAll(list)
        fragment.messageAdapter.notifyDataSetChanged()
        fragment.binding.setExpanded(false)
        // An empty list skips the scroll, since size - 1 would be -1.
        if (list.isNotEmpty()) fragment.binding.messageList.scrollToPosition(list.size - 1)
    }

    override fun onActivityResult(result: Map<String, Boolean>) {
        // The result map is not read; the permissions are checked again, and any one missing shows
        // the snackbar.
        if (ColorUtil.hasPermissions(fragment.mainActivity, *ColorUtil.storagePermissions())) {
            fragment.showMediaPicker()
        } else {
            fragment.mainActivity!!.showPermissionSnackbar()
        }
    }
}
