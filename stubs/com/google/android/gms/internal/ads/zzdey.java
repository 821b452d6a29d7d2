package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified zzdey; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class zzdey extends Exception {
    public zzdey(Throwable cause) {
        super(cause);
    }
}
