package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (GMA isn't served). */
public class CompatibilityTracker {
}
