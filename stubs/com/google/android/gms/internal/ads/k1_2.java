package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified k1_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class k1_2 {
    public boolean N;
    public Listener w;

    public interface Listener {
        void a(k1_2 task);
    }
}
