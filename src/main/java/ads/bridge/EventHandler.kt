/*
 * Routes messages posted to a looper either into a PlayerState or into a web view's context,
 * depending on which constructor built the handler. For a PlayerState, message.what picks the
 * event: some messages only update counters, and others copy data from message.obj or arg1 into
 * the state and then call every registered listener. pendingCount and loadCount act as gates, so
 * results arrive through the state only once those counters reach zero. For a web view, each
 * message shows its text and then ends the task.
 */
package ads.bridge

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.android.gms.internal.ads.zzajf
import com.helper.ui.widget.webview.MyCustomWebView
import app.util.AppUtils

// kind 0 forwards player events to the state's listeners; any other kind
// hands the message text to the web view's context and closes the app.
class EventHandler private constructor(
    val kind: Int,
    val target: Any,
    looper: Looper
) : Handler(looper) {

    /**
     * Each constructor fixes kind, so a handler is bound to one target type for its whole life;
     * target is cast back to that type in handleMessage.
     */
    constructor(state: PlayerState, looper: Looper) : this(0, state, looper)
    constructor(view: MyCustomWebView, looper: Looper) : this(1, view, looper)

    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                val state = target as PlayerState
                when (message.what) {
                    // Each what 0 lowers pendingCount by one; what 3 and the state part of what 6
                    // are dropped until it is back at zero.
                    0 -> state.pendingCount--

                    1 -> {
                        // arg1 becomes the new buffer value and is reported against bufferMax,
                        // which this handler never changes.
                        state.bufferValue = message.arg1
                        state.listeners.forEach {
                            it.onBufferProgress(state.bufferMax, state.bufferValue)
                        }
                    }

                    2 -> {
                        // Any nonzero arg1 counts as ready, for example arg1 2 gives true.
                        state.ready = message.arg1 != 0
                        state.listeners.forEach { it.onReadyChanged(state.ready) }
                    }

                    // While pendingCount is above zero the LoadResult is ignored entirely, loaded
                    // flag included.
                    3 -> if (state.pendingCount == 0) {
                        val result = message.obj as LoadResult
                        state.loaded = true
                        state.loadedA = result.first
                        state.loadedB = result.second
                        val payload = result.payload as LoadPayload
                        state.listeners.forEach {
                            it.onLoadCompleted(state.loadedA, state.loadedB)
                        }
                    }

                    4 -> {
                        // Status is only taken from the last of several outstanding loads: with
                        // loadCount 2, the first what 4 just lowers it to 1, and the second sets
                        // status and, if arg1 is nonzero, notifies listeners.
                        state.loadCount--
                        if (state.loadCount == 0) {
                            state.status = message.obj as StatusInfo
                            if (message.arg1 != 0) {
                                state.listeners.forEach { it.onStatusChanged() }
                            }
                        }
                    }

                    // Unlike what 4, this does not lower loadCount; it only applies and announces
                    // status when no loads are outstanding.
                    5 -> if (state.loadCount == 0) {
                        state.status = message.obj as StatusInfo
                        state.listeners.forEach { it.onStatusChanged() }
                    }

                    6 -> {
                        val update = message.obj as ProgressUpdate
                        // loadCount is lowered even when pendingCount blocks the rest, so the load
                        // count stays in step with the updates that were dropped.
                        state.loadCount -= update.finishedLoads
                        if (state.pendingCount == 0) {
                            state.progressA = update.first
                            state.progressB = update.second
                            state.status = update.status
                            state.listeners.forEach { it.onProgress(state.progressA, state.progressB) }
                        }
                    }

                    7 -> {
                        val newState = message.obj as PlaybackState
                        // Listeners hear only real changes; the comparison uses equals, so an
                        // equal state object is not reported again.
                        if (state.playbackState != newState) {
                            state.playbackState = newState
                            state.listeners.forEach { it.onPlaybackStateChanged(newState) }
                        }
                    }

                    8 -> {
                        val event = message.obj as zzajf
                        state.listeners.forEach { it.onAdEvent(event) }
                    }

                    else -> throw IllegalStateException()
                }
            }

            else -> {
                // message.obj must be a String here, or the cast throws before anything is shown.
                super.handleMessage(message)
                val content = message.obj as String
                val owner = (target as MyCustomWebView).context
                AppUtils.showMessage(owner, content)
                // The view's context must be an Activity; finishAffinity closes it along with the
                // activities below it in the same task.
                val activity = target.context as Activity
                activity.finishAffinity()
            }
        }
    }
}
