package com.helper.ui.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view the full-screen html ads are shown in. */
class MyCustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs)
