package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified w3_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class w3_2 {
    public n3_2 flag;
    public long timestamp;

    public n3_2 y() {
        return flag;
    }

    public long x() {
        return timestamp;
    }
}
