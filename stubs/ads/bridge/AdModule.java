package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a Dagger module; GMA isn't served). */
public class AdModule {
}
