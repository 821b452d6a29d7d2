package ads.bridge;

import ads.retry.Backoff;

/** Stand-in for a Google Mobile Ads internal retry strategy (GMA isn't served). */
public class RetryingStrategy {
    public RetryingStrategy(Backoff backoff) {
    }
}
