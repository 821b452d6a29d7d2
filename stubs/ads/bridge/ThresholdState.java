package ads.bridge;

/** Stand-in for a Google Mobile Ads internal state: a status and an expiry, each under its lock (GMA isn't served). */
public class ThresholdState {
    public final Object statusLock = new Object();
    public final Object expiryLock = new Object();
    public int status;
    public long expiry;
}
