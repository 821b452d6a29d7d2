package ads.bridge;

/** Stand-in for a Google Mobile Ads internal load listener (GMA isn't served). */
public interface LoadEventListener {
    void onComplete();
}
