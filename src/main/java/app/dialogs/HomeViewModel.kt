/*
 * Holds the home screen's UI state in LiveData along with a Repository and a CompositeDisposable.
 * A nested factory builds it from the Application.
 */
package app.dialogs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.Repository
import io.reactivex.disposables.CompositeDisposable
import app.outcome.UiState

class HomeViewModel(application: Application) : AndroidViewModel(application) {
    val state = MutableLiveData<UiState>()
    init {
        // The initial state is set in init, so observers get a value as soon as they become
        // active.
        state.value = UiState(null, 1, null, null)
    }
    val repository = Repository(application)
    val disposables = CompositeDisposable()

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("unchecked_cast")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if(modelClass == HomeViewModel::class.java)
                return HomeViewModel(application) as T
            // Any other requested class fails immediately instead of getting a wrongly typed
            // instance.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
