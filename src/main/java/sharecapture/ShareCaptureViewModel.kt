/*
 * Rebuilds the share dialog's picture list on the calling thread and publishes it in result, which
 * starts at code 1. Factory creates only this class, from the application.
 */
package sharecapture

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.outcome.UiState
import com.cydaro.messageprank.data.model.Gallery
import com.cydaro.messageprank.util.ColorUtil

/**
 * The share dialog's pictures, read again from the media store once the user has granted access
 * to them (state 3, or 6 with the error).
 */
class ShareCaptureViewModel(application: Application) : AndroidViewModel(application) {
    val result = MutableLiveData(UiState(null, 1, null, null))

    fun refreshGalleries(galleries: List<Gallery>) {
        // Assigned through value, so refreshGalleries must be called on the main thread.
        result.value = try {
            // Each picture is looked up again by its URI, keeping the input order; a null URI
            // throws inside the try and so also becomes state 6.
            UiState(galleries.map { ColorUtil.getGalleryFromUri(getApplication(), it.uri!!) }, 3, null, null)
        } catch (e: Exception) {
            // A single failed lookup discards the whole list, so a partial list is never
            // published.
            UiState(null, 6, e, null)
        }
    }

    class Factory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass == ShareCaptureViewModel::class.java) return ShareCaptureViewModel(application) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
