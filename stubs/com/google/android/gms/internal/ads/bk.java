package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified bk; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class bk {
    public bg_2 q;
    public final Listeners n = new Listeners();

    public static class Listeners {
        public void b(ads.bridge.AdEventForwarder forwarder) {
        }
    }
}
