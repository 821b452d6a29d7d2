package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified sv; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class sv {
    /** The full runtime's message base class; absent here. */
    public static final Class<?> a = null;
    public static final tv b = new tv();
    public static final tv c = new tv();
    public static final tv d = new tv();
}
