package ads.bridge;

/** Stand-in for a Google Mobile Ads internal error observer (GMA isn't served). */
public interface ErrorObserver {
}
