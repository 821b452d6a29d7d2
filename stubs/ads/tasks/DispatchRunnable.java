package ads.tasks;

import ads.bridge.SignalRequest;

/** Stand-in for a Google Mobile Ads internal task that handles a signal request (GMA isn't served). */
public class DispatchRunnable implements Runnable {
    public DispatchRunnable(Object handler, SignalRequest request) {
    }

    @Override
    public void run() {
    }
}
