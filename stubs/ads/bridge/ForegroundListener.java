package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (told when the app enters or leaves the foreground; GMA isn't served). */
public interface ForegroundListener {
    void onForegroundChanged(boolean foreground);
}
