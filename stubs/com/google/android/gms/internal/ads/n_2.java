package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified n_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class n_2<T> {
    public final Object m = new Object();
    public boolean q;

    public void b(String marker) {
    }
}
