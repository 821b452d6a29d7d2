package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * Stand-in for a Google Mobile Ads internal (minified dh; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class dh {
    public final Bridge b = new Bridge();

    /** The web view's JavaScript bridge: d() sends a message to the page; there is no page here. */
    public static class Bridge {
        public void d(String name, Map<String, ?> params) {
        }
    }
}
