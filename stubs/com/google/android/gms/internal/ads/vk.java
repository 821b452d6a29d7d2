package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified vk; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class vk {
    public String b;
    public int e;
    public long f;
}
