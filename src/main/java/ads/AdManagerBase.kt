package ads

import android.content.Context
import app.util.PrefsManager

/**
 * A loader of one kind of ad: whether a load is running, how many loads failed in a row (it stops
 * trying at maxAttempts), and the ad helper's stored config.
 */
abstract class AdManagerBase(val context: Context) {
    var loading = false

    var failedAttempts = 0

    /**
     * The limit failedAttempts is held to: by default three failed loads in a row.
     */
    var maxAttempts = 3

    val prefs: PrefsManager = PrefsManager.getInstance(context)

    abstract fun loadAds()
}
