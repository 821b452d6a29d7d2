/*
 * Web client for the HTML ad that closes the activity and its task-affine stack when any request
 * reports a load error, subresources included.
 */
package app.ads.ui

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class AdWebViewClient(private val fragment: FullHtmlFragment) : WebViewClient() {
    override fun onReceivedError(
        view: WebView, request: WebResourceRequest, error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
        fragment.activity!!.finishAffinity()
    }

}
