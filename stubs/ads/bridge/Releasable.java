package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (something to release; GMA isn't served). */
public interface Releasable {
}
