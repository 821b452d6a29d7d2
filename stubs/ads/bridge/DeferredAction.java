package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a deferred action; GMA isn't served). */
public interface DeferredAction {
    void perform();
}
