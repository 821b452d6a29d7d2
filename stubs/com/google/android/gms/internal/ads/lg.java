package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified lg; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class lg {
    /** The signal request it collects for. */
    public Object j;
}
