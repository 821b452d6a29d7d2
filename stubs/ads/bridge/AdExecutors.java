package ads.bridge;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Mobile Ads executors as the decompiled copies name them (GMA isn't served):
 * callbacks run on the caller's thread.
 */
public final class AdExecutors {
    public static final Executor CALLBACK = Runnable::run;
    public static final ListeningExecutor BACKGROUND = new QueueExecutor();
}
