/*
 * One class implementing four callback interfaces. type, fixed by the constructor used, chooses
 * how target is cast in onChanged. call casts target to Repository and loads the friends,
 * attaching each friend's latest message. accept casts target to HomeViewModel and posts the
 * loaded list as a UiState with status 3. onChanged handles type 0 (home list), type 3 (edit
 * screen) and type 4 (my photos); any other type is treated as the share dialog. In these branches
 * status 3 carries data and status 6 carries an error.
 */
package app.dispatch2

import android.view.View
import androidx.lifecycle.Observer
import app.data.Repository
import app.dialogs.HomeViewModel
import app.mediapicker.MediaItemAdapter
import app.outcome.UiState
import chat.model.MessageType
import com.cydaro.messageprank.data.model.Gallery
import com.cydaro.messageprank.ui.dialog.share.ShareCaptureDialogFragment
import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import com.cydaro.messageprank.ui.screen.myphoto.MyPhotoFragment
import io.reactivex.functions.Consumer
import mediapicker.dialog.MediaPickerDialogFragment
import model.Friend
import model.ChatMessage
import java.text.SimpleDateFormat
import java.util.concurrent.Callable

/**
 * One class serving several callbacks; the constructor fixes the type, which tells the target
 * and the body in use: the screens' state observers, the friend list's query and its result, and
 * the media picker's grid listener (whose target the grid's cells read).
 */
class TypedCallback private constructor(private val type: Int, @JvmField val target: Any) :
    Observer<Any?>, Callable<Any?>, Consumer<Any?>, MediaItemAdapter.Listener {

    /**
     * The type numbers run from 0 to 6, in constructor order.
     */
    constructor(target: HomeFragment) : this(0, target)
    constructor(target: Repository) : this(1, target)
    constructor(target: HomeViewModel) : this(2, target)
    constructor(target: EditMessageFragment) : this(3, target)
    constructor(target: MyPhotoFragment) : this(4, target)
    constructor(target: ShareCaptureDialogFragment) : this(5, target)
    constructor(target: MediaPickerDialogFragment) : this(6, target)

    /** The friends, each with its latest message. */
    override fun call(): Any? {
        // This works only when built from a Repository. Otherwise the cast throws.
        val repository = target as Repository
        // One query loads all friends, followed by one query per friend. For example, 3 friends
        // make 4 dao calls.
        val friends = repository.friendDao.loadAll()
        for (friend in friends) {
            // The loaded Friend objects are updated in place before being returned.
            friend.lastMessage = repository.dao.getLastMessage(friend.id)
        }
        return friends
    }

    /** The friends loaded: the home list's state. */
    override fun accept(friends: Any?) {
        (target as HomeViewModel).state.value = UiState(friends, 3, null, null)
    }

    override fun onChanged(value: Any?) {
        // Any value that is not a UiState makes this cast throw.
        val uiState = value as UiState
        when (type) {
            0 -> {
                val fragment = target as HomeFragment
                if (uiState.status == 3) {
                    // Clearing, adding and then notifying makes the adapter redraw the whole list.
                    // Any status other than 3 leaves the list unchanged.
                    fragment.items.clear()
                    @Suppress("UNCHECKED_CAST")
                    fragment.items.addAll(uiState.data as List<Friend>)
                    fragment.adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                val fragment = target as EditMessageFragment
                if (uiState.status == 3) {
                    // The message is stored before the binding gets it, so the view code below
                    // reads the same object the binding shows.
                    fragment.message = uiState.data as ChatMessage
                    fragment.binding.item = fragment.message
                    // the part of the message its type has: its text, picture or voice length
                    val message = fragment.message
                    val binding = fragment.binding
                    // Each section is visible only for its own type. For example, for Voice only
                    // footerLayout shows, and the seek bar is set to voiceClipTimer.
                    binding.rootLayout.visibility = if (message.type == MessageType.Text) View.VISIBLE else View.GONE
                    binding.contentLayout.visibility =
                        if (message.type == MessageType.Media || message.type == MessageType.Sticker) View.VISIBLE else View.GONE
                    binding.footerLayout.visibility = if (message.type == MessageType.Voice) View.VISIBLE else View.GONE
                    if (message.type == MessageType.Voice) binding.seekBar.progress = message.voiceClipTimer
                    // These labels show the toString of the message's side and status.
                    binding.subtitleText.text = message.side.toString()
                    binding.statusText.text = message.status.toString()
                    // The formatter uses the default locale: full month name, two-digit day, year,
                    // then 24-hour time.
                    binding.dateText.text = SimpleDateFormat("MMMM dd, yyyy, HH:mm").format(message.time)
                }
            }
            4 -> {
                // the selected pictures deleted (3), or the deletion refused (6)
                val fragment = target as MyPhotoFragment
                if (uiState.status == 3) {
                    // Selection mode is turned off before the list is reloaded.
                    fragment.setSelectionMode(false)
                    fragment.viewModel!!.loadData()
                } else if (uiState.status == 6) {
                    // Status 6 must come with an error here, because the !! throws on null.
                    fragment.requestDeletePermission(uiState.error!!)
                }
            }
            else -> {
                // the shown pictures read again (3), or refused (6)
                val fragment = target as ShareCaptureDialogFragment
                if (uiState.status == 3) {
                    // The list is replaced, and the first picture is shown, so this path needs at
                    // least one gallery in the data.
                    fragment.galleries.clear()
                    @Suppress("UNCHECKED_CAST")
                    fragment.galleries.addAll(uiState.data as List<Gallery>)
                    // When the dialog has no binding, the safe call skips showing the picture.
                    fragment.binding?.setGallery(fragment.galleries[0])
                } else if (uiState.status == 6) {
                    // Status 6 must carry an error here, because the !! throws on null.
                    fragment.handleSaveError(uiState.error!!)
                }
            }
        }
    }
}
