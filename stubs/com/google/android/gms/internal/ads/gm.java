package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified gm; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 * A node of the chain a future prints: a is its value, b the next node.
 */
public class gm {
    public Object a;
    public gm b;
}
