package ads.bridge;

import java.util.concurrent.Executor;

/** Stand-in for the Google Mobile Ads executors as the decompiled copies name them: callbacks run on the caller. */
public final class BackgroundExecutors {
    public static final Executor callbackExecutor = Runnable::run;
}
