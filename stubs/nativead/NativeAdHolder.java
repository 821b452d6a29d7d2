package nativead;

import com.google.android.gms.internal.ads.f8_2;

/**
 * Stand-in for Google Mobile Ads' internal native ad as src/main/java/app/media/Holder names it (GMA
 * isn't served): delegate is its remote side, null when there is none.
 */
public class NativeAdHolder {
    public f8_2 delegate;
}
