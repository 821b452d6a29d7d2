package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (the request module of a component; GMA isn't served). */
public class RequestModule {
}
