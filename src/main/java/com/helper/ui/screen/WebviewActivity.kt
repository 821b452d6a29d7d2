/*
 * Opens a web address passed as the "URL" extra in a WebView, but only when AdManager reports it
 * is ready; otherwise the activity closes at once. A 15-second TimeoutRunnable is posted on the
 * main looper when loading starts and removed in onDestroy. Links to the Play Store are opened
 * outside the WebView, and the activity closes after handing them off.
 */
package com.helper.ui.screen

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient

import com.cydaro.imessageprank.R

import app.util.AppUtils

import app.base.BaseActivity

import ads.AdManager

import app.dispatch2.TimeoutRunnable

class WebviewActivity : BaseActivity() {
    @JvmField
    var webView: WebView? = null
    @JvmField
    var URL: String? = null
    /**
     * 15000 ms, that is 15 s, from the start of the load until timeoutTask runs.
     */
    @JvmField
    val timeoutMillis = 15000
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val timeoutTask: Runnable = TimeoutRunnable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        webView = findViewById(R.id.myWebview)
        webView!!.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String,
            ): Boolean {

                // An empty address returns false, so the WebView loads it itself.
                return if (url.isEmpty()) {
                    false
                } else if (url.contains("play.google.com/store") || url.contains("market://details?id=")
                ) {
                    // Open browser
                    AppUtils.openLink(this@WebviewActivity, url)
                    // Tablets close with finishAndRemoveTask, which also drops the task; other
                    // devices only finish.
                    if (AppUtils.isTablet()) finishAndRemoveTask() else finish()

                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        val extras = intent.extras
        if (extras != null) {
            // Get app link
            URL = extras.getString("URL")
        } else {
            if (AppUtils.isTablet()) finishAndRemoveTask() else finish()
        }

        // Get ad manager
        val adMrg = AdManager.getInstance(this)!!

        // Dont load if the Ads is not ready
        if (!adMrg.isReady) {
            // The early return keeps an unready ad manager from ever reaching loadUrl or posting
            // the timeout.
            if (AppUtils.isTablet()) finishAndRemoveTask() else finish()
            return
        }
        if (URL == null || URL == "") {
            if (AppUtils.isTablet()) finishAndRemoveTask() else finish()
        } else {
            // Load
            webView!!.loadUrl(URL!!)

            // Set timeout
            handler.postDelayed(timeoutTask, timeoutMillis.toLong())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending task keeps timeoutTask from running after the activity is gone.
        handler.removeCallbacks(timeoutTask)
    }
}
