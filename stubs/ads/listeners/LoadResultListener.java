package ads.listeners;

/** Stand-in for a Google Mobile Ads internal load result listener as TaskWrapper names it (GMA isn't served). */
public interface LoadResultListener {
    void onResult(boolean loaded);
}
