package ads.bridge;

/** Stand-in for the protobuf map field schemas bundled in Google Mobile Ads (not served). */
public final class MapSchemas {
    public static final Object LITE = new Object();
    public static final Object FULL = new Object();
}
