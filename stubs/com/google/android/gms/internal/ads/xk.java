package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified xk; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class xk {
    public final Remote a = new Remote();

    public void b(boolean enabled) {
    }

    /** The adapter's remote side; K0() initializes it with the wrapped context. */
    public static class Remote {
        public void K0(Object wrappedContext) {
        }
    }
}
