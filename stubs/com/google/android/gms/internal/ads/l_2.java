package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified l_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class l_2 {
    public Object A;
    public Object f;

    public void m(boolean released) {
    }
}
