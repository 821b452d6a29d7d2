package adshared;

/** Stand-in for a Google Mobile Ads internal shared default as app/ads names it (GMA isn't served): none. */
public final class SharedDefaults {
    public static Object value;
}
