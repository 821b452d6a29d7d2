/*
 * Shows a web game full-screen: launch extras give the start address, title, icon and orientation,
 * and a WebView loads the address with a "log" header read from preferences. GameChromeClient
 * reports load progress back into the activity. At 100% it sets pageLoaded, which is what lets the
 * start button be hidden. It also hands the page's file inputs to a system chooser, and
 * onActivityResult returns the pick through the shared fileCallback. The WebView is paused,
 * resumed and destroyed along with the activity, and a native ad is bound on every resume.
 */
package com.helper.ui.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.cydaro.imessageprank.R
import com.squareup.picasso.Picasso

import app.util.PrefsManager

import ib.GamePlayBinding

import java.util.HashMap

import ads.bridge.NativeAdRequest

import app.ads4.GamePlayWebClient
import app.ads4.AdBaseActivity

import androidx.databinding.DataBindingUtil

import theme.ThemeMode

class GamePlayActivity : AdBaseActivity(), View.OnClickListener {

    @JvmField
    var url: String? = null

    @JvmField
    var rotation: Int = 0

    /**
     * Holds the page's pending file request between onShowFileChooser and onActivityResult; null
     * means nothing is waiting.
     */
    @JvmField
    var fileCallback: ValueCallback<Array<Uri>>? = null

    @JvmField
    var iconUrl: String? = null

    /**
     * Becomes true the first time progress reaches 100 and stays true, so later loads no longer
     * move the progress bar.
     */
    @JvmField
    var pageLoaded = false

    lateinit var binding: GamePlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Grab parameters
        val extra = intent.extras!!
        // The extras are required: a missing bundle or a missing "url_home" throws here.
        var tmpUrl = extra.getString("url_home")

        title = extra.getString("title")
        rotation = extra.getInt("rotate")
        iconUrl = extra.getString("icon")

        if (tmpUrl!!.contains("https://") || tmpUrl.contains("http://")) {
            // nothing
        } else {
            tmpUrl = "http://$tmpUrl"
        }
        if (tmpUrl.isNotEmpty()) {
            url = tmpUrl
        }

        // Orientation handling
        requestedOrientation =
            if (rotation == 1) {
                // Set before super.onCreate so the window starts in this orientation; "rotate" 1
                // gives landscape, and any other value, including a missing one read as 0, gives
                // portrait.
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }

        super.onCreate(savedInstanceState)
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_play)

        binding.imageClose.setOnClickListener(this)

        // Disable zoom
        binding.myWebview.settings.setSupportZoom(false)

        // Web settings
        binding.myWebview.settings.javaScriptEnabled = true
        binding.myWebview.settings.builtInZoomControls = true
        binding.myWebview.settings.domStorageEnabled = true
        binding.myWebview.settings.useWideViewPort = true
        binding.myWebview.settings.loadWithOverviewMode = true
        binding.myWebview.settings.domStorageEnabled = true

        // Sound
        binding.myWebview.settings.mediaPlaybackRequiresUserGesture = false  // Autoplay sound, do not block by pages

        // Webview listener
        binding.myWebview.webChromeClient = GameChromeClient()
        binding.myWebview.webViewClient = GamePlayWebClient(this)

        // Load page
        binding.myWebview.loadUrl(url!!, headers)

        binding.myButtonStartGame.visibility = View.VISIBLE

        // Reset
        binding.textviewTitle.visibility = View.INVISIBLE
        binding.myButtonStartGame.setOnClickListener(this)
        binding.myProgressBar.progress = 0
        binding.myProgressBar.isEnabled = false

        // Title
        binding.gameTitle.text = title

        // Image
        val imageLoader = Picasso.get().load(iconUrl)
        imageLoader.placeholder(R.drawable.bg_game_banner)
        imageLoader.error(R.drawable.bg_game_banner)
        imageLoader.into(binding.gameImage, null)
    }

    override fun onPause() {
        super.onPause()
        binding.myWebview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.myWebview.onResume()
        binding.adsCustomNative.bindAd(NativeAdRequest(2).apply {
            setThemeMode(ThemeMode.Dark)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is set only when onCreate reaches setContentView, so an early failure there must
        // not make onDestroy touch it.
        if (::binding.isInitialized){
            binding.myWebview.destroy()
            binding.unbind()
        }
    }

    /** The chooser started for the page's file input answers: the page gets the pick, or null. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            fileCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            fileCallback = null
        }
    }

    /**
     * Builds a new map each time it is read, so the value saved in preferences when the page loads
     * is the one sent; a missing key sends an empty "log" header.
     */
    val headers: Map<String, String>
        get() {
            val headers = HashMap<String, String>()
            headers["log"] = PrefsManager.getInstance(this@GamePlayActivity)?.prefs?.getString(
                "key_game_data_header", ""
            )!!
            return headers
        }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imageClose -> {
                onBackPressedDispatcher.onBackPressed()
            }

            // Taps before the page has fully loaded do nothing, so the button keeps covering the
            // page until loading ends.
            R.id.myButtonStartGame -> if (pageLoaded) binding.myButtonStartGame.visibility = View.INVISIBLE
        }
    }

    inner class GameChromeClient: WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress == 100) {
                // Calls the page's own _fully_loaded function each time a load completes, then
                // reveals the WebView.
                binding.myWebview.loadUrl("javascript:_fully_loaded()")
                binding.myWebview.visibility = View.VISIBLE
            }
            if (!pageLoaded) {
                // The bar receives 100 before pageLoaded flips below, so it ends full rather than
                // stopping short.
                binding.myProgressBar.progress = newProgress
            }
            if (newProgress == 100) {
                pageLoaded = true
            }
        }

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult,
        ): Boolean {
            // Confirms every alert at once and returns true, so no dialog is shown and the page's
            // script continues.
            result.confirm()
            return true
        }

        // For Android 5.0
        override fun onShowFileChooser(
            mWebView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams,
        ): Boolean {

            // Callback
            if (fileCallback != null) {
                // An earlier request still waiting is answered with null first, so it is closed
                // before the new callback replaces it.
                fileCallback!!.onReceiveValue(null)
                fileCallback = null
            }

            // Save callback
            fileCallback = filePathCallback
            var intent: Intent? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent = fileChooserParams.createIntent()
            }
            try {
                // The request code 1001 is what onActivityResult matches to deliver the result to
                // fileCallback.
                startActivityForResult(intent, 1001)
            } catch (e: ActivityNotFoundException) {
                // With no app to handle the chooser, the callback is dropped and false is
                // returned, so the WebView treats the request as not handled.
                fileCallback = null
                return false
            }
            return true
        }
    }
}
