package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified zzbpt; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class zzbpt extends Exception {
    public zzbpt(String message) {
        super(message);
    }
}
