/*
 * Supplies a value chosen by which constructor built the instance: each overload stores its
 * argument and fixes a kind from 0 to 5, and get() switches on that kind. Depending on the kind,
 * the value comes from the stored source, from a global or shared default, or is null.
 */
package app.ads;

import android.webkit.WebView;

import com.google.android.gms.internal.ads.g00;
import com.google.android.gms.internal.ads.ia_2;
import com.google.android.gms.internal.ads.if__2;
import com.google.android.gms.internal.ads.ju;

import java.util.Locale;
import java.util.Objects;

import adruntime.AdsGlobals;
import adshared.SharedDefaults;
import ads.bridge.AdModule;
import ads.bridge.AdSupplier;
import ads.bridge.ProvidedValue;

public final class AdValueProvider implements AdSupplier {
    /**
     * Typed as Object because the six constructors store different types; get() casts it back
     * according to kind.
     */
    public final Object source;
    // selects which source the supplied value comes from
    public final int kind;

    public AdValueProvider(ju source) {
        this.kind = 1;
        this.source = source;
    }

    public AdValueProvider(g00 source) {
        this.kind = 3;
        this.source = source;
    }

    public AdValueProvider(ProvidedValue source) {
        this.kind = 2;
        this.source = source;
    }

    public AdValueProvider(AdModule source) {
        this.kind = 4;
        this.source = source;
    }

    public AdValueProvider(ia_2 source) {
        this.kind = 5;
        this.source = source;
    }

    public AdValueProvider(AdFormatHolder source) {
        this.kind = 0;
        this.source = source;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        WebView webView = null;
        switch (i) {
            case 0: {
                // Kind 0 returns the format lower-cased in the root locale, so "BANNER" becomes
                // "banner"; a null format throws before the null check is reached.
                Object format = Objects.requireNonNull(((AdFormatHolder) this.source).format.toLowerCase(Locale.ROOT), "Cannot return null from a non-@Nullable @Provides method");
                return format;
            }
            case 1:
                return AdsGlobals.instance.sharedComponent;
            case 2:
                return ((ProvidedValue) this.source).value;
            case 3:
                // Kind 3: field k must be an if__2 or the cast throws ClassCastException; a null k
                // yields null instead of calling c0().
                if__2 adView = (if__2) ((g00) this.source).k;
                if (adView != null) {
                    webView = adView.c0();
                }

                return webView;
            case 4:
                return null;
            // Kind 5, set only by the ia_2 constructor, lands here and returns the shared default.
            default:
                return SharedDefaults.value;
        }
    }
}
