/*
 * Stand-in for the helper library's native-ad view (the library and its ad networks are not
 * served): an empty frame, as with no ad to fill it.
 */
package com.helper.ui.widget.medium;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.bridge.NativeAdRequest;

public class NativeAdsLayout extends FrameLayout {
    public NativeAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a native ad of the request's template and colours: none fills, the frame stays empty. */
    public void bindAd(NativeAdRequest request) {
    }
}
