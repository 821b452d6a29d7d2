package ads.bridge;

/** Stand-in for a Google Mobile Ads internal holder of a mediation adapter (GMA isn't served). */
public class AdapterHolder {
    public Object adapter;
}
