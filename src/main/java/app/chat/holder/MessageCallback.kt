package app.chat.holder

import android.view.View

/** A tap on a message's bubble, with the bubble and the message's position. */
fun interface MessageCallback {
    /**
     * view is the tapped bubble and may be null.
     */
    fun onMessageClick(view: View?, position: Int)
}
