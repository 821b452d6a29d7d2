package app.ads3

import app.base.BaseActivity
import app.listeners.AdCallback

/**
 * Clears the showing flag before notifying, so the callback can start another ad.
 */
class AdDismissCallback(private val loader: AdManager, private val callback: AdCallback?) : BaseActivity.DismissCallback {
    override fun onDismiss() {
        loader.host.isAdShowing = false
        callback?.onFinished(true)
    }
}
