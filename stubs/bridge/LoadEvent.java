package bridge;

/** Stand-in for a Google Mobile Ads internal load event as app/dispatch names it (GMA isn't served). */
public class LoadEvent {
}
