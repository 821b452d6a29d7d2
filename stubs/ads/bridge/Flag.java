package ads.bridge;

/**
 * Stand-in for a Google Mobile Ads remote flag as the decompiled copies name it (GMA isn't served):
 * there is no flag server, so each flag has its default.
 */
public class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
