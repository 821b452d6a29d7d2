/*
 * Keeps the AdManager's Unity state current: a loaded placement is stored, a failed load clears
 * it, and both clear the loading flag.
 */
package app.ads3

import ads.AdManager
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds

class UnityAdsLoadListener(val loader: AdManager) : IUnityAdsLoadListener {
    override fun onUnityAdsAdLoaded(placementId: String?) {
        loader.unityLoading = false
        loader.unityPlacement = placementId
    }

    override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
        loader.unityPlacement = null
        loader.unityLoading = false
    }
}
