package app.task;

import core.CoreSdk;

/**
 * Stand-in for AppLovin's internal cached-resource task as src/main/java/app/task names it (AppLovin
 * isn't served): only what ResourceLoadCallback calls.
 */
public abstract class ResourceLoadingTask extends SdkTask {
    public ResourceLoadingTask(String tag, CoreSdk sdk, boolean isRetryable) {
        super(tag, sdk, isRetryable);
    }
}
