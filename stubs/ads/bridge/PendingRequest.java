package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a queued request; GMA isn't served). */
public class PendingRequest {
}
