package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified yf_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class yf_2 {
    public boolean q;

    public void a() {
    }

    public void b() {
    }
}
