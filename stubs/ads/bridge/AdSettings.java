package ads.bridge;

/**
 * Stand-in for the Google Mobile Ads settings as the decompiled copies name them (GMA isn't served):
 * each flag answers its default.
 */
public class AdSettings {
    public static final AdSettings instance = new AdSettings();

    public final Flags flags = new Flags();

    public static class Flags {
        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
