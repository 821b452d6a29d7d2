package ads.bridge;

/** Stand-in for a Google Mobile Ads internal fallback for a failed bid (GMA isn't served). */
public class FallbackHandler {
    public FallbackHandler(String bidder, int kind) {
    }
}
