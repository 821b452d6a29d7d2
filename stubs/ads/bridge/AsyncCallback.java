package ads.bridge;

/** Stand-in for a Google Mobile Ads internal future callback as the decompiled copies name it (GMA isn't served). */
public interface AsyncCallback {
    void apply(Object result);

    void reverse(Throwable error);
}
