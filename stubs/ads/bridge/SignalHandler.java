package ads.bridge;

/** Stand-in for a Google Mobile Ads internal signal handler (GMA isn't served). */
public class SignalHandler {
}
