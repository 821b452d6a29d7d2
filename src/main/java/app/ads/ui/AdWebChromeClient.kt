/*
 * Chrome client for the HTML ad that hides the fragment's loading overlay once page progress
 * reaches 30 and confirms JavaScript alerts without showing them.
 */
package app.ads.ui

import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class AdWebChromeClient(private val fragment: FullHtmlFragment) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress >= 30) {
            fragment.loadingLayout.visibility = View.GONE
        }
        // At 29 the fragment still counts as loading; at 30 or more, it does not.
        fragment.isLoading = newProgress < 30
    }

    override fun onJsAlert(
        view: WebView, url: String, message: String, result: JsResult
    ): Boolean {
        result.confirm()
        return true
    }
}
