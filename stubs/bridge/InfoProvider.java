package bridge;

/** Stand-in for a Google Mobile Ads internal info provider as app/dispatch names it (GMA isn't served). */
public class InfoProvider {
}
