package ads.retry;

/** Stand-in for a Google Mobile Ads internal backoff (GMA isn't served): the number of tries. */
public class Backoff {
    public Backoff(int tries) {
    }
}
