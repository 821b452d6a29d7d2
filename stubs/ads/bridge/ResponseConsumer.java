package ads.bridge;

/** Stand-in for a Google Mobile Ads internal response listener (GMA isn't served). */
public interface ResponseConsumer {
    void onResponse(AdResponse response);
}
