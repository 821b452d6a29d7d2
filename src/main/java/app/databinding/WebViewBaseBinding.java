/*
 * Abstract base holding the one WebView of a web page layout, set once in the constructor by a
 * subclass that finds it in its layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.webkit.WebView webView;

    public WebViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.webkit.WebView webView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
