package ads.bridge;

/** Stand-in for the Google Mobile Ads callbacks a decompiled holder answers, as the copies name them (GMA isn't served). */
public interface ResultCallback {
    void deliver(Object listener);

    void sendHtmlLoaded(boolean isUrlValid);

    void onEngineUnavailable();

    Object applyToDatabase(Object database);
}
