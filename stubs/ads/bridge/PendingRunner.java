package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (runs pending work; GMA isn't served). */
public interface PendingRunner {
    void runPending();
}
