package ads.bridge;

/** Stand-in for a Google Mobile Ads internal payload (GMA isn't served). */
public class PayloadHolder {
}
