package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Mobile Ads internal (minified z1_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class z1_2 {
    public final Object k = new Object();
    public boolean l;
    public boolean m;
    public final List<ads.bridge.ForegroundListener> n = new ArrayList<>();
}
