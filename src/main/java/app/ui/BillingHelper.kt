package app.ui

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The activity's connection to Play billing. Nothing is sold through it: a purchase update grants
 * nothing, so the app stays unpaid.
 */
class BillingHelper(context: Context) : PurchasesUpdatedListener {

    /** Hears when the connection is set up or lost. */
    var listener: BillingClientStateListener? = null

    /**
     * This is true only after setup returned OK. A disconnection or endConnection sets it back to
     * false.
     */
    var isConnected = false

    private val client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    fun startConnection() {
        // isConnected is updated before the outer listener hears of it, so the listener reads the
        // current state.
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                isConnected = result.responseCode == BillingClient.BillingResponseCode.OK
                listener?.onBillingSetupFinished(result)
            }

            override fun onBillingServiceDisconnected() {
                isConnected = false
                listener?.onBillingServiceDisconnected()
            }
        })
    }

    fun endConnection() {
        // Ending the connection calls no listener, so the flag is cleared here.
        client.endConnection()
        isConnected = false
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
    }
}
