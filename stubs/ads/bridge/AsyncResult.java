package ads.bridge;

/** Stand-in for a Google Mobile Ads internal future result (GMA isn't served). */
public class AsyncResult {
    public AsyncResult(Object future) {
    }
}
