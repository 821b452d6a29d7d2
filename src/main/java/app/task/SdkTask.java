/*
 * Base for SDK background tasks that holds the tag, the SDK instance, its logger, the application
 * context and a retry flag. Its log helpers stamp every message with the task's tag.
 */
package app.task;

import android.content.Context;

import com.applovin.impl.sdk.g_2;

import core.CoreSdk;

public abstract class SdkTask
        implements Runnable
{
    public final String tag;
    public final CoreSdk sdk;
    public final g_2 logger;
    public final Context context;
    public final boolean retryable;

    public SdkTask(String tag, CoreSdk sdkInstance, boolean isRetryable)
    {
        this.tag = tag;
        sdk = sdkInstance;
        logger = sdkInstance.logger;
        // The context is read once from the static field at construction, so a task made before
        // that field is set keeps a null context.
        context = CoreSdk.applicationContext;
        retryable = isRetryable;
    }


    public void logDebug(String message)
    {
        logger.c(tag, message, null);
    }

    public void logError(String message)
    {
        logger.f(tag, message, null);
    }

    public void logException(String message, Throwable th)
    {
        logger.f(tag, message, th);

    }

    public void logInfo(String message)
    {
        logger.g(tag, message);
    }

    public void logWarning(String message)
    {
        logger.e(tag, message);
    }
}
