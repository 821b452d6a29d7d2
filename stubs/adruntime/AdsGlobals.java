package adruntime;

import com.google.android.gms.ads.internal.util.o_2;

/**
 * Stand-in for the Google Mobile Ads runtime globals as app/ads names them (GMA isn't served): there is
 * no shared component here.
 */
public class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public Object sharedComponent;

    public final o_2 adUtil = new o_2();
}
