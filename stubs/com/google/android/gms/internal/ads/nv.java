package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified nv; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class nv<T> implements rv<T> {
    public static <T> nv<T> F(Object messageInfo, Object instanceFactory, Object listFieldSchema, tv unknownFieldSchema,
            fv extensionSchema, Object mapFieldSchema) {
        return new nv<>();
    }
}
