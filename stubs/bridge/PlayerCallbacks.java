package bridge;

/** Stand-in for the Google Mobile Ads video player callbacks as app/dispatch names them (GMA isn't served). */
public interface PlayerCallbacks {
    void onSurfaceSet();
}
