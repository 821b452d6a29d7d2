package adruntime;

/**
 * Stand-in for the Google Mobile Ads runtime globals as app/ads names them (GMA isn't served): there is
 * no shared component here.
 */
public class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public Object sharedComponent;
}
