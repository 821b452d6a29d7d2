package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified wg; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class wg implements gp {
    public Object k;

    public wg(Object successListener, Object failureListener) {
    }
}
