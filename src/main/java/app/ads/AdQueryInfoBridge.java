/*
 * Lets JavaScript running in a WebView request ad query info for a banner format, using the
 * WebView's context and a default ad request, and gives each request a fresh id.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.internal.util.o_2;

import java.util.UUID;

import com.google.android.gms.ads.AdRequest;
import adruntime.AdsGlobals;
import app.ads.query.QueryInfoGenerator;

public final class AdQueryInfoBridge {
    public final Context context;
    public final WebView webView;

    public AdQueryInfoBridge(WebView webView) {
        this.webView = webView;
        this.context = webView.getContext();
    }

    @JavascriptInterface
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getQueryInfo() {
        o_2 adUtil = AdsGlobals.instance.adUtil;
        // A new random id on each call; the same string goes to the callback and back to the
        // JavaScript caller, which ties the two together.
        final String requestId = UUID.randomUUID().toString();
        QueryInfoGenerator.generateQueryInfo(context, AdFormat.BANNER, new AdRequest(new AdRequest.Builder()), new BridgeQueryInfoCallback(this, requestId));
        return requestId;
    }
}
