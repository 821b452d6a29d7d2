package ads.bridge;

/** Stand-in for a Google Mobile Ads internal signal request (GMA isn't served). */
public class SignalRequest {
}
