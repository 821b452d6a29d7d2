/*
 * Holds a source object and a list of new messages, and serves two callbacks depending on which
 * constructor was used. The method f forwards the list to a player callback. The method accept
 * adds freshly saved messages to the end of a conversation's current message list. It inserts a
 * date header when the day changes, gives each new message its loaded id, and publishes the merged
 * list.
 */
package app.callback

import androidx.media2.common.SessionPlayer
import androidx.media2.player.MediaPlayer

import java.util.ArrayList

import app.conversation.ConversationViewModel

import io.reactivex.functions.Consumer
import app.message.MessageLayoutUtils
import model.ChatMessage
import app.outcome.UiState

class MessageListUpdater private constructor(@JvmField val source: Any, @JvmField val newMessages: List<*>) : MediaPlayer.j0_2, Consumer<Any?> {

    constructor(source: MediaPlayer.e0_2, newMessages: List<*>) : this(source as Any, newMessages)
    constructor(source: ConversationViewModel, newMessages: List<*>) : this(source as Any, newMessages)

    override fun f(cb: SessionPlayer.PlayerCallback) {
        @Suppress("UNCHECKED_CAST")
        cb.onTracksChanged((source as MediaPlayer.e0_2).`this$0`, newMessages as List<Nothing>)
    }

    /**
     * Needs the conversation's current state to be non-null and to hold a non-empty list, and
     * needs newMessages to be non-empty. Otherwise the lookups below throw.
     */
    override fun accept(loaded: Any?) {
        val messageViewModel = source as ConversationViewModel

        val uiState = messageViewModel.messages.value!!
        val currentMessagesStateData = uiState.data as MutableList<*>

        // The current items are copied into a new list, so the list held by the old state is not
        // changed.
        val updatedMessages = ArrayList<Any?>()
        for (item in currentMessagesStateData) {
            updatedMessages.add(item)
        }

        val oldLastItem = updatedMessages[updatedMessages.size - 1] as ChatMessage
        val newFirstItem = newMessages[0] as ChatMessage

        // A date header goes between the old last message and the new first one only when
        // isDifferentDay says their times need it.
        if (MessageLayoutUtils.isDifferentDay(newFirstItem.time, oldLastItem.time)) {
            val headerDateItem = MessageLayoutUtils.createHeader(newFirstItem.time)
            updatedMessages.add(headerDateItem)
        }

        // The loaded values are the ids of the new messages, in the same order.
        for(i in 0..(loaded as List<*>).size-1) {
            (newMessages[i] as ChatMessage).id = (loaded[i] as Number).toLong()
        }

        // The new messages go after any date header, so the header sits right above the first new
        // message.
        updatedMessages.addAll(newMessages)

        // The merged list is published as a new status-4 state, replacing the previous value.
        messageViewModel.messages.setValue(UiState(updatedMessages, 4, null, null))
    }

}
