package app.task;

import android.content.Context;

import com.applovin.impl.sdk.g_2;

import core.CoreSdk;

/**
 * Base for work submitted to the SDK task manager. Every log call is tagged with this task's tag.
 */
public abstract class SdkTask
        implements Runnable
{
    public final String tag;
    public final CoreSdk sdk;
    public final g_2 logger;
    public final Context context;
    public final boolean retryable;

    public SdkTask(String str, CoreSdk sdkInstance, boolean isRetryable)
    {
        tag = str;
        sdk = sdkInstance;
        logger = sdkInstance.logger;
        // Taken from the static application context, so it is whatever CoreSdk holds when the task
        // is constructed.
        context = CoreSdk.applicationContext;
        retryable = isRetryable;
    }


    public void logDebug(String str)
    {
        logger.c(tag, str, null);
    }

    public void logError(String str)
    {
        logger.f(tag, str, null);
    }

    public void logException(String str, Throwable th)
    {
        logger.f(tag, str, th);

    }

    public void logInfo(String str)
    {
        logger.g(tag, str);
    }

    public void logWarning(String str)
    {
        logger.e(tag, str);
    }
}
