package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import model.Friend
import app.data.Repository
import app.outcome.UiState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Builds the two UI states, data source and disposables for the add-conversation screen. friendId
 * is only stored here and is handed in by AddConversationViewModelFactory.
 */
class AddConversationViewModel(application: Application,val friendId:Long) : AndroidViewModel(application) {

    @JvmField
    val conversationState = MutableLiveData<UiState>()
    @JvmField
    val saveState = MutableLiveData<UiState>()
    /**
     * Each view model holds its own Repository.
     */
    val appDataSource = Repository(application)
    private val disposables = CompositeDisposable()
    var config: Friend? = null

    /** The friend shown, once loaded. */
    @JvmField
    var conversation: Friend? = null

    /** The friend to edit, or an empty one for a new conversation. */
    fun loadInitialData() {
        // Handler kind 0 is for the load and 1 is for the save. Both deliver on the main thread.
        disposables.add(
            appDataSource.friendDao.observeById(friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConversationResultHandler(this, 0), ConversationErrorHandler(this, 0))
        )
    }

    /** Stores the friend under its id (0: a new one, which starts now). */
    fun save(name: String, avatar: String?) {
        // An existing friend keeps its start time. For id 0, or for an id whose friend has not
        // loaded yet (conversation null), the current time is used instead.
        val friend = Friend(name, avatar, conversation?.takeIf { friendId != 0L }?.startTime ?: System.currentTimeMillis())
        // The id is set after construction, because the constructor does not take it.
        friend.id = friendId
        // Every call adds a new subscription; all of them are released together in onCleared.
        disposables.add(
            appDataSource.friendDao.insert(friend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ConversationResultHandler(this, 1), ConversationErrorHandler(this, 1))
        )
    }

    init {
        // Both states start out holding a value, so observers that attach before any load get the
        // same initial UiState instead of nothing.
        conversationState.value = UiState(null, 1, null, null)
        saveState.value = UiState(null, 1, null, null)

    }

    override fun onCleared() {
        super.onCleared()

        // Disposables are released when the ViewModel is cleared, which happens once the owning
        // screen is gone for good, not on rotation.
        disposables.clear()
    }

    /**
     * friendId is passed to each view model this factory creates.
     */
    class AddConversationViewModelFactory(private val application: Application,val friendId:Long) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The match is exact, so a subclass or any other ViewModel type falls through to the
            // exception.
            if (modelClass == AddConversationViewModel::class.java) {
                return AddConversationViewModel(application,friendId) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
