package ads.bridge;

/** Stand-in for a Google Mobile Ads internal loader (GMA isn't served). */
public class DefaultLoader {
}
