package app.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Root of the app's activities: it holds the billing helper, which a subclass connects.
 */
open class ParentActivity : AppCompatActivity() {

    var billingHelper: BillingHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The helper is only created here, not connected; a subclass starts the connection.
        billingHelper = BillingHelper(this)
    }

    /** Runs once billing is connected; no purchase is looked up, so nothing is unlocked. */
    open fun onBillingConnected() {
    }

    override fun onDestroy() {
        // The connection is ended before the superclass tears down the activity.
        billingHelper?.endConnection()
        super.onDestroy()
    }
}
