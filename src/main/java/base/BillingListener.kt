/*
 * Passes a successful billing setup on to the activity's onBillingConnected; a failed setup result
 * is ignored.
 */
package base

import app.ui.ParentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * Hands a working billing connection to its activity.
 */
class BillingListener(private val activity: ParentActivity) : BillingClientStateListener {
    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            activity.onBillingConnected()
        }
    }

    /**
     * A dropped connection leaves the activity untouched.
     */
    override fun onBillingServiceDisconnected() {
    }
}
