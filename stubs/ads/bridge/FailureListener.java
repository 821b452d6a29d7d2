package ads.bridge;

/** Stand-in for a Google Mobile Ads internal failure listener as the decompiled copies name it (GMA isn't served). */
public interface FailureListener {
    void onFailure(Throwable failure);
}
