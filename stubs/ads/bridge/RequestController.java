package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a request controller; GMA isn't served). */
public class RequestController {
}
