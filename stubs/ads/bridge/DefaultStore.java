package ads.bridge;

/** Stand-in for a Google Mobile Ads internal store (GMA isn't served). */
public class DefaultStore {
}
