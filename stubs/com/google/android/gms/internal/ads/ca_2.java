package com.google.android.gms.internal.ads;

import android.webkit.WebView;

/**
 * Stand-in for a Google Mobile Ads internal (minified ca_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class ca_2 {
    public WebView i;
}
