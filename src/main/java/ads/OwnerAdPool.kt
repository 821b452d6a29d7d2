/*
 * Loads the owner's own campaign ads into an in-memory list and reports success or failure to a
 * listener. loadAds first checks the loading flag and the attempt cap, then an init flag and
 * manager readiness. The repository read runs on the IO dispatcher, and result handling comes back
 * to the main-thread scope. Each failure increments failedAttempts, and a successful load resets
 * it to zero.
 */
package ads

import adconfig.model.AdNetworkType
import repository.DudeRepository
import android.content.Context
import com.helper.data.model.DudeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OwnerAdPool(context: Context, val listener: AdPoolListener)
    : AdManagerBase(context) {

    /**
     * A supervisor job backs the scope, so one failed launch does not cancel the scope for later
     * loads.
     */
    var job: Job = SupervisorJob()
    val scope =
        (CoroutineScope(Dispatchers.Main + job))

    var ads: MutableList<DudeModel> = ArrayList()

    override fun loadAds() {
        if (loading || failedAttempts >= maxAttempts) return

        val initDone = prefs.prefs.getBoolean("Key_Init_done", false)
        if (!initDone || !AdManager.getInstance(context).isReady) {
            failedAttempts++
            loading = false
            listener.onAdFailed(AdNetworkType.TYPE_OWNER)
            return
        }

        loading = true
        scope.launch {
            val response = withContext(Dispatchers.IO) {
                DudeRepository.read(context)
            }

            val result = prefs.getMyAss()

            // A response without data, an empty list or a disabled nativeEnable counts as a failure.
            if (response == null || response.campaigns.isNullOrEmpty() || result == null || result.nativeEnable == 0) {
                failedAttempts++
                loading = false
                listener.onAdFailed(AdNetworkType.TYPE_OWNER)
                return@launch
            }

            val campaigns = response.campaigns!!

            if (campaigns.isEmpty()) failedAttempts++
            else {
                // Appends rather than replaces, so repeated successful loads keep earlier
                // campaigns in the list.
                ads.addAll(campaigns)
                failedAttempts = 0
            }

            loading = false
            listener.onAdLoaded(AdNetworkType.TYPE_OWNER)
        }
    }

}
