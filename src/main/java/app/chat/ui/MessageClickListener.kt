package app.chat.ui

import android.view.View

/** Hands a tap on a row's bubble to the adapter's callback. */
class MessageClickListener(
    private val adapter: MessageAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The position is fixed when the listener is created.
        adapter.callback.onMessageClick(view, position)
    }
}
