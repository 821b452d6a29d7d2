/*
 * Adapts a plain Runnable into an SdkTask tagged "TaskRunnable", so arbitrary work can go through
 * the same task machinery.
 */
package app.task;

import core.CoreSdk;

public class RunnableTask
        extends SdkTask
{
    public final Runnable runnable;

    /**
     * This form is never retryable, and the other constructor lets the caller choose.
     */
    public RunnableTask(CoreSdk sdkInstance, Runnable runnable)
    {
        super("TaskRunnable", sdkInstance, false);
        this.runnable = runnable;
    }

    public RunnableTask(CoreSdk sdkInstance, boolean isRetryable, Runnable runnable)
    {
        super("TaskRunnable", sdkInstance, isRetryable);
        this.runnable = runnable;
    }

    @Override
    public void run()
    {
        runnable.run();
    }
}
