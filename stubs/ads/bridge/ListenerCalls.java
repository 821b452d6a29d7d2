package ads.bridge;

/** Stand-in for the Google Mobile Ads call made on each initialization listener (GMA isn't served). */
public final class ListenerCalls {
    public static void invoke(Object listener) {
    }
}
