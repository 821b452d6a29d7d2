package runtime;

import ads.bridge.Provider;

/**
 * Stand-in for the Google Mobile Ads runtime globals as ads/bridge/ComponentBuilder names them (GMA
 * isn't served): settings provides the stored settings, none here.
 */
public class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public final Provider<Object> settings = () -> null;
}
