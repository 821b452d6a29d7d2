package ads.bridge;

/** Stand-in for a Google Mobile Ads internal pool setting (GMA isn't served). */
public class PoolConfig {
    public PoolConfig(int size) {
    }
}
