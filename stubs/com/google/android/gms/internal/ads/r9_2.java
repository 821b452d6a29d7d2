package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified r9_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class r9_2 {
    public Remote a;

    /** The remote side; c() sends the queued call. */
    public interface Remote {
        void c();
    }
}
