package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for a Google Mobile Ads internal (minified ch; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class ch {
    public ViewGroup l;
    public View o;
}
