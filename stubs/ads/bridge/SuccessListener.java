package ads.bridge;

/** Stand-in for a Google Mobile Ads internal success listener as the decompiled copies name it (GMA isn't served). */
public interface SuccessListener<T> {
    void onSuccess(T result);
}
