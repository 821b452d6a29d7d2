package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified qi; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class qi {
    public static <T> void f(T reference, Class<T> type) {
        if (reference == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
