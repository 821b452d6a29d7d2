package ads.bridge;

/** Stand-in for the protobuf list field schemas bundled in Google Mobile Ads (not served). */
public final class ListFieldSchema {
    public static final Object LITE = new Object();
    public static final Object FULL = new Object();
}
