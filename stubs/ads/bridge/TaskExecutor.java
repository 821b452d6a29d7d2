package ads.bridge;

/** Stand-in for the Google Mobile Ads internal executor as ads/bridge/Constants builds it (GMA isn't served). */
public class TaskExecutor {
    public TaskExecutor(int threads) {
    }
}
