package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified wf_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class wf_2 {
    public void a() {
    }
}
