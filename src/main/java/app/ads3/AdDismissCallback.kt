/*
 * When the ad screen closes, clears the host's ad-showing flag and reports a finished ad.
 */
package app.ads3

import ads.AdCallback
import ads.AdManager
import app.ads4.AdBaseActivity

class AdDismissCallback(private val loader: AdManager, private val callback: AdCallback?) : AdBaseActivity.DismissCallback {
    override fun onDismiss() {
        loader.host.isAdShowing = false
        callback?.onAdFinished(true)
    }
}
