package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified mf_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface mf_2 extends t6_2 {
    void h4(zzbey info);
}
