package ads.core;

import com.google.android.gms.internal.ads.h7_2;

import ads.bridge.Provider;
import ads.wrap.WrapperHandle;

/**
 * Stand-in for the Google Mobile Ads runtime globals as app/dispatch3 names them (GMA isn't served).
 */
public class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public final Provider<h7_2> reportingHolder = h7_2::new;
    public final WrapperHandler wrapperHandler = new WrapperHandler();

    public static class WrapperHandler {
        public void handle(WrapperHandle handle) {
        }
    }
}
