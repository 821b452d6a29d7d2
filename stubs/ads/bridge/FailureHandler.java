package ads.bridge;

/** Stand-in for a Google Mobile Ads internal failure callback as the decompiled copies name it (GMA isn't served). */
public interface FailureHandler {
    void onFailure(Exception error);
}
