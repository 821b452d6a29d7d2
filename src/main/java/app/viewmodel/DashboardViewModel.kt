package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import model.AppConfig
import app.data.Repository as AppDataSource
import app.outcome.UiState
import app.util.DisposableBag

/**
 * Builds the two UI states, data source and disposables for the dashboard screen. startTime is
 * only stored here and is handed in by DashboardViewModelFactory.
 */
class DashboardViewModel(application: Application,val startTime:Long) : AndroidViewModel(application) {

    val primaryState = MutableLiveData<UiState>()
    val secondaryState = MutableLiveData<UiState>()
    val appDataSource = AppDataSource(application)
    private val disposables = DisposableBag(0)
    var config: AppConfig? = null

    init {
        // Both states start out holding a value, so observers that attach before any load get the
        // same initial UiState instead of nothing.
        primaryState.value = UiState(null, 1, null, null)
        secondaryState.value = UiState(null, 1, null, null)

    }

    override fun onCleared() {
        super.onCleared()

        // Disposables are released when the ViewModel is cleared, which happens once the owning
        // screen is gone for good, not on rotation.
        disposables.clear()
    }

    class DashboardViewModelFactory(private val application: Application,val startTime:Long) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The match is exact, so a subclass or any other ViewModel type falls through to the
            // exception.
            if (modelClass == DashboardViewModel::class.java) {
                return DashboardViewModel(application,startTime) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

}
