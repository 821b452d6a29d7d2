/*
 * Collects the text body of a resource download into a reference shared with the caller. A failed
 * download is reported through the owning task's error log together with the URL.
 */
package app.task;

import java.util.concurrent.atomic.AtomicReference;

public class ResourceLoadCallback implements com.applovin.impl.sdk.network.a_2.c_2 {
    public final ResourceLoadingTask owner;
    public final AtomicReference result;
    public final String resourceUrl;

    @Override
    public void c(Object response, int responseCode) {
        final String body = (String)response;
        // The caller reads the body from this shared reference, and on failure it is left
        // unchanged.
        result.set(body);
    }

    public ResourceLoadCallback(ResourceLoadingTask resourceLoadingTask, AtomicReference reference, String url) {
        owner = resourceLoadingTask;
        result = reference;
        resourceUrl = url;
    }

    @Override
    public void a(int errorCode, String errorMessage)
    {
        owner.logError(new StringBuilder("Failed to load resource from '")
                .append(resourceUrl)
                .append("'")
                .toString());
    }
}
