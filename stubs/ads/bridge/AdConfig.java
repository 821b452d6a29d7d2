package ads.bridge;

/**
 * Stand-in for the Google Mobile Ads flag lookup as the decompiled copies name it (GMA isn't served):
 * each flag answers its default.
 */
public class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    public final Lookup flags = new Lookup();

    public static class Lookup {
        public <T> T lookup(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
