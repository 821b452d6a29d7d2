/*
 * Reacts to a permission result and to UiState updates for the conversation screen.
 * onActivityResult rechecks camera permissions and then either navigates to the face-time screen
 * or shows the activity's permission snackbar. In onChanged, type 0 handles the friend state:
 * status 3 fills the header, resets the composer and starts loading messages, while status 2
 * expands the layout. Other types treat the data of a status 3 state as an adapter position to
 * refresh.
 */
package app.conversation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import com.cydaro.messageprank.util.ColorUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.Friend
import androidx.activity.result.ActivityResultCallback
import common.Permissions
import androidx.lifecycle.Observer
import app.outcome.UiState

class ConversationObserver(val fragment: ConversationFragment, val type: Int) : ActivityResultCallback<Map<String, Boolean>>, Observer<UiState?> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // The granted flags in result are not read; the current camera permission state alone
        // decides.
        if (ColorUtil.hasPermissions(fragment.mainActivity, *Permissions.cameraPermissions)) {
            Navigation.findNavController(fragment.binding.messageList)
                .navigate(ActionOnlyNavDirections(R.id.action_to_nav_face_time))
        } else {
            fragment.mainActivity!!.showPermissionSnackbar()
        }
    }

    override fun onChanged(uiState: UiState?) {
        when (type) {
            0 -> {
                // A status 3 state carries a Friend in data, and the cast throws if data holds
                // another type.
                if (uiState != null && uiState.status == 3) {
                    val friend = uiState.data as Friend
                    fragment.friend = friend
                    fragment.binding.topLayout.setFriend(friend)
                    fragment.binding.botLayout.setTextVisible(false)
                    // The composer is reset on every friend update, so any typed text is dropped.
                    fragment.resetInputState()
                    fragment.binding.botLayout.edtMessage.setText("")
                    val viewModel = fragment.viewModel
                    // load the messages unless a load is already running
                    if (viewModel.messages.value!!.status != 2) {
                        // Setting status 2 before subscribing makes a later friend update skip
                        // this block, and messages.value must be non-null for the check above.
                        viewModel.messages.value = UiState(null, 2, null, null)
                        // The message stream is read on the IO scheduler and its results are
                        // delivered on the main thread. The subscription is added to disposables
                        // so it is disposed along with the view model.
                        viewModel.disposables.add(viewModel.repository.dao.observeMessages(viewModel.conversationId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(MessagesLoadedCallback(viewModel, 1), MessagesErrorCallback(viewModel, 1)))
                    }
                } else if (uiState!!.status == 2) {
                    // For the friend state, status 2 expands the layout, and other statuses do
                    // nothing.
                    fragment.binding.setExpanded(true)
                }
            }

            else -> {
                if (uiState!!.status == 3) {
                    // Here data is an Int position, so 4 refreshes only the fifth row of
                    // messageAdapter.
                    fragment.messageAdapter.notifyItemChanged(uiState.data as Int)
                }
            }
        }
    }
}
