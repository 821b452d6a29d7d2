/*
 * Holds the edited message's UI state and loads the message by id from the repository. It observes
 * the message on an IO thread and publishes results on the main thread.
 */
package app.dialog

import android.app.Application
import app.data.Repository
import app.outcome.UiState
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.CallbackDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EditMessageViewModel(application: Application, val messageId: Long) : AndroidViewModel(application) {

    /**
     * Starts with a default UiState, so observers have a value before loadMessage runs.
     */
    val state = MutableLiveData<UiState>()

    init {
        state.value = UiState()
    }

    val repository = Repository(application)
    /**
     * Collects the load subscription and also the save subscription that StatusActionClickListener
     * adds.
     */
    val disposables = CompositeDisposable()

    /** The message to edit: state 3 with it (6 when it is gone). */
    fun loadMessage() {
        disposables.add(
            repository.dao.observeMessage(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this)) { state.value = UiState(null, 6, it, null) }
        )
    }

    class EditMessageViewModelFactory(val application: Application, val messageId: Long) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only EditMessageViewModel is supported, so the id reaches the view model through its
            // constructor. Any other class throws.
            if (modelClass == EditMessageViewModel::class.java) return EditMessageViewModel(application, messageId) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
