/*
 * Reacts to Unity ad display events on the AdManager: a starting show clears the held placement,
 * while completion or failure clears the showing flag, starts a new load and notifies the
 * callback.
 */
package app.ads3

import ads.AdManager
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

class UnityAdsShowListener(val loader: AdManager) : IUnityAdsShowListener {
    override fun onUnityAdsShowFailure(
        placementId: String?,
        error: UnityAds.UnityAdsShowError?,
        message: String?
    ) {
        loader.loadAds()
        loader.host.isAdShowing = false
        val adCallback = loader.callback
        if(adCallback != null) {
            // Failure reports false, while completion reports true whatever the completion state.
            adCallback.onAdFinished(false)
        }
    }

    override fun onUnityAdsShowStart(placementId: String?) {
        loader.unityPlacement = null
    }

    override fun onUnityAdsShowClick(placementId: String?) {
    }

    override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
        loader.host.isAdShowing = false
        loader.loadAds()
        val adCallback = loader.callback
        if(adCallback != null) {
            adCallback.onAdFinished(true)
        }
    }
}
