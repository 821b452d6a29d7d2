package app.dispatch3;

import com.google.android.gms.internal.ads.n_2;
import com.google.android.gms.internal.ads.wi;

/**
 * Stand-in for the Volley response delivery bundled in Google Mobile Ads, under the name
 * ads/bridge/MultiTypeHandler gives it (GMA isn't served): the response is not delivered here.
 */
public class DeliveryTask implements Runnable {
    public DeliveryTask(n_2<?> request, wi response, Runnable next) {
    }

    /**
     * The next runnable is never run; Volley runs it after delivering.
     */
    @Override
    public void run() {
    }
}
