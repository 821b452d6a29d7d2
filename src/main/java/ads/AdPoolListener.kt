package ads

import adconfig.model.AdNetworkType

/** Hears whether a pool's load brought ads of its network. */
interface AdPoolListener {
    /**
     * Called with the network whose pool now holds ads.
     */
    fun onAdLoaded(type: AdNetworkType)

    fun onAdFailed(type: AdNetworkType)
}
