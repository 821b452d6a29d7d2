package app.dialog

import android.app.Application
import app.data.Repository as ChatDao
import app.outcome.UiState

/**
 * Holds the UI state and repository for editing the message identified by messageId.
 */
class EditMessageViewModel(application: Application, val messageId: Long) : c1.a_2(application) {

    val state = c1.m_2<UiState>()

    init {
        // The state starts with a default UiState, so observers get a value before any load.
        state.i(UiState())
    }

    val repository = ChatDao(application)
    val disposables = yd.a_2(0)

    class EditMessageViewModelFactory(val application: Application, val messageId: Long) : c1.p_2.c_2() {

        // Only this view model class can be built; any other class throws.
        override fun <T : c1.o_2> a(modelClass: Class<T>): T {
            if (modelClass == EditMessageViewModel::class.java) return EditMessageViewModel(application, messageId) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
