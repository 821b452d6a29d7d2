package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified ov; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class ov<T> implements rv<T> {
    public ov(tv unknownFieldSchema, fv extensionSchema, Object defaultInstance) {
    }
}
