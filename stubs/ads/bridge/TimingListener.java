package ads.bridge;

/** Stand-in for a Google Mobile Ads internal timing callback as the decompiled copies name it (GMA isn't served). */
public interface TimingListener {
    void reportError(int code, long startTime, String message);

    void reportTiming(int code, long startTime);
}
