package ads.bridge;

/** Stand-in for a Google Mobile Ads internal payload request (GMA isn't served). */
public class PayloadRequest {
}
