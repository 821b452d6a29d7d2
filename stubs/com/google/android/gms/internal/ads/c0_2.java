package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified c0_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class c0_2 {
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void b(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + " size " + size);
        }
    }
}
