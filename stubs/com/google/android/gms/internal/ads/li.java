package com.google.android.gms.internal.ads;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for a Google Mobile Ads internal (minified li; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 * Collects one bidder's signals; there is no bidder here, so it answers none.
 */
public class li implements Callable<Object> {
    public li(ads.bridge.BidRequestBuilder builder, String bidder, List<?> bids, Bundle params) {
    }

    @Override
    public Object call() {
        return null;
    }
}
