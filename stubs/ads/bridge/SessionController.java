package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a session controller; GMA isn't served). */
public class SessionController {
}
