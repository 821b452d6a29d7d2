package com.helper.ui.screen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The phone's WebView provider, as far as a file chooser's result goes: Robolectric has no provider
 * to parse it. A picked file hands its URI; a cancelled pick, null.
 */
@Implements(WebChromeClient.FileChooserParams::class)
class WebViewProvider {
    companion object {
        @JvmStatic
        @Implementation
        fun parseResult(resultCode: Int, data: Intent?): Array<Uri>? =
            data?.data?.takeIf { resultCode == Activity.RESULT_OK }?.let { arrayOf(it) }
    }
}
