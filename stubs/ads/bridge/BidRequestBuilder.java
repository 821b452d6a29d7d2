package ads.bridge;

import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Stand-in for a Google Mobile Ads internal bid request builder (GMA isn't served). */
public class BidRequestBuilder {
    public final BidCacheIndex bidCache = new BidCacheIndex();
    public String adUnitId;
    public final Request request = new Request();
    public Executor executor;
    public ScheduledExecutorService scheduler;

    public static class Request {
        public String format;
        public final AdRequestData adRequest = new AdRequestData();
    }

    public static class AdRequestData {
        public Bundle extras;
    }
}
