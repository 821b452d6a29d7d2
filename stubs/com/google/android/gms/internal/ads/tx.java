package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified tx; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class tx {
    public static tx F() {
        return new tx();
    }
}
