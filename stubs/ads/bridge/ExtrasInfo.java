package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (request extras; GMA isn't served). */
public class ExtrasInfo {
}
