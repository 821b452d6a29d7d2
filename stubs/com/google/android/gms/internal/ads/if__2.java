package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import java.util.Map;

/**
 * Stand-in for a Google Mobile Ads internal (minified if__2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface if__2 {
    void F();

    void u();

    mf_2 f();

    void I(String name, Map<String, ?> params);

    void B0(bk controller);

    void destroy();

    WebView c0();
}
