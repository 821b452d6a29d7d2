package bridge;

/** Stand-in for a Google Mobile Ads internal player event as app/dispatch names it (GMA isn't served). */
public class PlayerEvent {
}
