package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified j7_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class j7_2 {
    /** The cache key of an ad unit's bids for a format. */
    public static String c(Object keySource, String adFormat, String adUnitId) {
        return keySource + "_" + adFormat + "_" + adUnitId;
    }
}
