package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for a Google Mobile Ads internal (minified dl; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class dl {
    public ads.bridge.PendingRequest d;
    public final Deque<ads.bridge.PendingRequest> c = new ArrayDeque<>();
    public int e;

    public void a() {
    }
}
