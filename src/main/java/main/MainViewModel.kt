/*
 * Holds the screenshot save of the main screen as observable state, with code 1 before any save
 * and 2 while a save is running. screenshot runs the gallery saver on the io scheduler and posts
 * the outcome on the main thread. Each subscription goes into disposables, which onCleared clears
 * so that no result arrives after the view model is gone. Factory builds this class with the
 * application and rejects any other class.
 */
package main

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.outcome.UiState
import gallery.GallerySaver
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The main screen's state: a screenshot saved into the pictures folder FakeIMess; the saved
 * picture arrives as state 3 (an error as 6).
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    val state = MutableLiveData(UiState(null, 1, null, null))
    val disposables = CompositeDisposable()

    fun screenshot(context: Context, bitmap: Bitmap) {
        // Set through value on the calling thread, so screenshot must be called on the main
        // thread.
        state.value = UiState(null, 2, null, null)
        disposables.add(
            Single.create(GallerySaver(context, "FakeIMess", bitmap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state.value = UiState(it, 3, null, null) }, { state.value = UiState(null, 6, it, null) })
        )
    }

    override fun onCleared() {
        // clear disposes the pending saves but leaves the container usable.
        disposables.clear()
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == MainViewModel::class.java) return MainViewModel(application) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
