package ads.bridge;

/** Stand-in for a Google Mobile Ads internal JavaScript engine listener (GMA isn't served). */
public interface EngineLoadListener {
    void onEngineUnavailable();
}
