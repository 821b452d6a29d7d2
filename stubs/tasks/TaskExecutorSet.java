package tasks;

import java.util.concurrent.Executor;

/** Stand-in for Play Services' TaskExecutors as the decompiled copies name them: direct runs on the caller. */
public final class TaskExecutorSet {
    public static final Executor direct = Runnable::run;
}
