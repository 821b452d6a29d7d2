/*
 * Runs the loading and the deletion for My Photos off the main thread. Each reports through its
 * own LiveData, so a deletion never replaces the list's state. loadData reads through
 * CallbackDispatcher on the io scheduler, and deletePhotos calls ColorUtil.deleteGalleries there;
 * both deliver on the main thread. Both LiveData values start at code 1 before any result.
 * Subscriptions are collected in disposables and cleared in onCleared, and Factory builds only
 * this class.
 */
package photo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.callback.CallbackDispatcher
import app.outcome.UiState
import com.cydaro.messageprank.data.model.Gallery
import com.cydaro.messageprank.util.ColorUtil
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * My Photos: the screenshots in the app's folder, newest first ([data]: 3 with the list, 6 when
 * there are none), and the deletion of selected ones ([uiState]: 3 when done, 6 with the error,
 * such as the user's consent that Android 10+ asks for).
 */
class MyPhotoViewModel(application: Application) : AndroidViewModel(application) {
    val data = MutableLiveData(UiState(null, 1, null, null))
    val uiState = MutableLiveData(UiState(null, 1, null, null))
    private val disposables = CompositeDisposable()

    /**
     * Each call adds a new subscription and nothing cancels an earlier one, so overlapping loads
     * publish in the order they finish.
     */
    fun loadData() {
        disposables.add(
            Single.create(CallbackDispatcher(getApplication<Application>()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data.value = UiState(it, 3, null, null) }, { data.value = UiState(null, 6, it, null) })
        )
    }

    fun deletePhotos(galleries: List<Gallery>) {
        disposables.add(
            Completable.fromAction { ColorUtil.deleteGalleries(getApplication(), galleries) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uiState.value = UiState(true, 3, null, null) }, { uiState.value = UiState(null, 6, it, null) })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == MyPhotoViewModel::class.java) return MyPhotoViewModel(application) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
