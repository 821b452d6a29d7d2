/*
 * Both success and failure of initialization call host.showStartupDialogs, so the startup dialogs
 * appear whatever the outcome.
 */
package app.ads4

import app.application.SmartApplication

class SdkInitListener(
    val host: AdBaseActivity
) : SmartApplication.InitCallback {

    override fun onInitSucceeded() {
        host.showStartupDialogs()
    }

    override fun onInitFailed() {
        host.showStartupDialogs()
    }
}
