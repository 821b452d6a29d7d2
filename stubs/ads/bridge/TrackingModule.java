package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a component module; GMA isn't served). */
public class TrackingModule {
    public TrackingModule(int kind) {
    }
}
