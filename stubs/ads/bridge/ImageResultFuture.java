package ads.bridge;

import java.util.concurrent.CompletableFuture;

/** Stand-in for a Google Mobile Ads internal image load future: its result once loaded (GMA isn't served). */
public class ImageResultFuture extends CompletableFuture<Object> {
    public Object result;

    public void fail(Throwable error) {
        completeExceptionally(error);
    }
}
