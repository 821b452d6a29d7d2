package ads.bridge;

/**
 * Stand-in for the Google Mobile Ads flag registry as the decompiled copies name it (GMA isn't
 * served): each flag answers its default.
 */
public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Store store = new Store();

    public static class Store {
        public <T> T get(Flag<T> flag) {
            return flag.defaultValue;
        }
    }
}
