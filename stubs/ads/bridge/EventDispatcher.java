package ads.bridge;

/** Stand-in for a Google Mobile Ads internal event dispatcher as the decompiled copies name it (GMA isn't served). */
public interface EventDispatcher {
    void dispatch(FailureEvent event);
}
