package app.conversation

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.MessageListUpdater
import app.data.Repository
import app.outcome.UiState
import chat.model.MessageSide
import chat.model.MessageStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.ChatMessage

/**
 * One conversation: its friend ([loadState]), its messages with their day headers ([messages]:
 * 3 loaded, 4 appended, 5 one removed) and the row whose message changed ([changedRow]).
 */
class ConversationViewModel(application: Application, val conversationId: Long) : AndroidViewModel(application) {
    @JvmField
    val loadState = MutableLiveData(UiState(null, 1, null, null))
    @JvmField
    val messages = MutableLiveData(UiState(null, 1, null, null))
    @JvmField
    val changedRow = MutableLiveData(UiState(null, 1, null, null))
    val disposables = CompositeDisposable()
    val repository = Repository(application)

    /**
     * The friend and messages have been loaded and are current: a recreated view reuses them. The
     * edit screens (a message's, the friend's) change them, so opening one clears it.
     */
    var hasData = false

    /** Loads the friend; its observer then loads the messages. */
    fun start() {
        // Set before the load finishes, so the data already counts as loaded while the friend is
        // being read.
        hasData = true
        loadState.value = UiState(null, 2, null, null)
        // The subscription stays alive until onCleared.
        disposables.add(
            repository.friendDao.observeById(conversationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessagesLoadedCallback(this, 0), MessagesErrorCallback(this, 0))
        )
    }

    /** The friend's messages count as seen once the conversation is open. */
    fun markMessagesSeen(list: List<*>) {
        for (message in list) {
            // Only received messages still marked Delivered change; sent messages and those
            // already Seen are left alone.
            if (message is ChatMessage && message.side == MessageSide.Receive && message.status == MessageStatus.Delivered) {
                message.status = MessageStatus.Seen
                // Each message is stored on its own and errors are dropped. The status is changed
                // on the object itself, so the list already shows Seen.
                disposables.add(repository.dao.update(message).subscribeOn(Schedulers.io()).subscribe({}, NoOpErrorCallback.INSTANCE))
            }
        }
    }

    fun addMessage(message: ChatMessage) {
        disposables.add(
            repository.dao.insert(message)
                .map { listOf(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageListUpdater(this, listOf(message)), NoOpErrorCallback.INSTANCE)
        )
    }

    fun addMessages(list: List<ChatMessage>) {
        disposables.add(
            repository.dao.insertAll(list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MessageListUpdater(this, list), NoOpErrorCallback.INSTANCE)
        )
    }

    /** Stores the message's new reaction or status; its row is then redrawn. */
    fun postStatus(message: ChatMessage, position: Int) {
        disposables.add(
            repository.dao.update(message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PostStatusTask(this, position), NoOpErrorCallback.INSTANCE)
        )
    }

    /** Deletes the message; its row and a day header left without messages go. */
    @Suppress("UNCHECKED_CAST")
    fun removeMessage(position: Int) {
        // Works on a copy of the shown list. Throws when there is no data or position is out of
        // range.
        val list = ArrayList(messages.value!!.data as List<ChatMessage>)
        disposables.add(
            repository.dao.delete(list[position])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RemoveMessageTask(list, position, this), NoOpErrorCallback.INSTANCE)
        )
    }

    override fun onCleared() {
        // Disposes every subscription, including the friend's observer.
        disposables.clear()
    }

    class ConversationViewModelFactory(private val application: Application, private val friendId: Long) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only this view model can be built; friendId becomes its conversationId.
            if (modelClass == ConversationViewModel::class.java) return ConversationViewModel(application, friendId) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
