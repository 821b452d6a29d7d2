package com.google.android.gms.internal.ads;

import java.util.AbstractList;

/**
 * Stand-in for a Google Mobile Ads internal (minified nn; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public abstract class nn<E> extends AbstractList<E> implements ads.bridge.ReadOnlyList<E> {
    public static final nn<Object> j = new nn<Object>() {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException();
        }

        @Override
        public int size() {
            return 0;
        }

        @Override
        public boolean j() {
            return false;
        }
    };

    /** Whether this list is a view onto a larger one. */
    public abstract boolean j();
}
