package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified q00; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class q00 {
    /** Whether this codec can decode the format; nothing is decoded here. */
    public boolean c(zzjq format) throws zzxi {
        return false;
    }
}
