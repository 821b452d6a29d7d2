/*
 * Stand-in for the helper library's native-ad view (the library and its ad networks are not
 * served): an empty frame, as with no ad to fill it.
 */
package com.helper.ui.widget.medium;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdsLayout extends FrameLayout {
    public NativeAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for a native ad of the request's type and colours: there is none to show. */
    public void bindAd(ads.bridge.NativeAdRequest request) {
    }
}
