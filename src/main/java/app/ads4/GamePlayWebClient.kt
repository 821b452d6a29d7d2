/*
 * Web client for the game screen. It reveals the content view and marks the page loaded when a
 * page finishes or fails, and runs the page's myFunction script after a successful load. Every
 * navigation is reloaded in the same view with the activity's headers.
 */
package app.ads4

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.helper.ui.screen.GamePlayActivity
import java.net.MalformedURLException

class GamePlayWebClient(
    val activity: GamePlayActivity
) : WebViewClient() {

    override fun onLoadResource(view: WebView, url: String) {
        var parsed: java.net.URL? = null
        try {
            java.net.URL(url).also { parsed = it }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

        val resourceUrl = parsed
        if (resourceUrl != null) {
            if (resourceUrl.path.contains(".mp4")) {}
            if (resourceUrl.path.contains(".mp4/")) {}
        }

        if (url.contains(".jpg")) {}
        if (url.contains(".mp4")) {}
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // Content stays hidden until this point, and pageLoaded is set alongside it.
        activity.binding.contentView.visibility = View.VISIBLE
        activity.pageLoaded = true
        // Runs the page's own myFunction once loading ends; nothing is done with a result.
        view.loadUrl("javascript:myFunction()")
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // An error still reveals the content and sets pageLoaded, so the screen does not stay
        // hidden after a failed load.
        activity.binding.contentView.visibility = View.VISIBLE
        activity.pageLoaded = true
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // Returning true after loadUrl keeps the navigation in this view and sends
        // activity.headers with each request.
        view.loadUrl(url, activity.headers)
        return true
    }

    @SuppressLint("InlinedApi")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // Handles the older callback the same way as the request-based overload above.
        view.loadUrl(url, activity.headers)
        return true
    }
}
