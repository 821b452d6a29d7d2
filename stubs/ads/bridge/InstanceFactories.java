package ads.bridge;

/** Stand-in for the protobuf instance factories bundled in Google Mobile Ads (not served). */
public final class InstanceFactories {
    public static final Object LITE = new Object();
    public static final Object FULL = new Object();
}
