package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified hb_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class hb_2 {
    /** The mediation adapter, and the configuration it loads with. */
    public Object i;
    public config.AdConfiguration p;
}
