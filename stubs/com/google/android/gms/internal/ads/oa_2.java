package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified oa_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class oa_2 {
    public oa_2(int kind) {
    }
}
