package urlaction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.outcome.UiState

/** The state of an opened link, as CallbackDispatcher's error branch (type 5) reports into it. */
class UrlActionViewModel : ViewModel() {
    /**
     * This has no value until the first report, so observers are not called before then.
     */
    val state = MutableLiveData<UiState>()
}
