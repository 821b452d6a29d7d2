package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified t4_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 * A remote creator; there is no remote side here, so d() answers null.
 */
public class t4_2 {
    public t4_2(android.content.Context context, sa_2 options) {
    }

    public Object d(android.content.Context context, boolean inProcess) {
        return null;
    }
}
