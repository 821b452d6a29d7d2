package com.google.android.gms.internal.ads;

import android.util.SparseArray;

/**
 * Stand-in for a Google Mobile Ads internal (minified j00; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class j00 {
    /** The section readers by packet id, and how many were added. */
    public final SparseArray<Object> e = new SparseArray<>();
    public int k;
}
