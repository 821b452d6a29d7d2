package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a Google Mobile Ads internal (minified hp; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class hp {
    /** The future's value, waiting without interruption. */
    public static Object r(Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The work run on the executor, as a future. */
    public static Object i(Callable<?> work, Executor executor) {
        FutureTask<?> task = new FutureTask<>(work);
        executor.execute(task);
        return task;
    }

    /** The future with a timeout; there is no timeout here. */
    public static Object l(Object future, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return future;
    }

    /** The future with a fallback for a failure of the given type; no fallback here. */
    public static Object j(Object future, Class<? extends Throwable> failureType, Object fallback, Executor executor) {
        return future;
    }

    /** The futures as one list. */
    public static Combined p(List<?> futures) {
        return new Combined(futures);
    }

    public static class Combined {
        public Combined(List<?> futures) {
        }

        public ads.bridge.AsyncResult c(Callable<?> combiner, Executor executor) {
            return new ads.bridge.AsyncResult(i(combiner, executor));
        }
    }
}
