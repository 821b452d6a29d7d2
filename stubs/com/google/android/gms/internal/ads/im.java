package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified im; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class im {
    public static int e(int index, int size, String desc) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(desc + " " + index + " size " + size);
        }
        return index;
    }
}
