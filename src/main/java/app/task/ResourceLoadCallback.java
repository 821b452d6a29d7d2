package app.task;

import java.util.concurrent.atomic.AtomicReference;

import util.StringBuilders;

/**
 * Stores a successful body in the shared reference. On failure it only logs and leaves the
 * reference untouched, so the owner sees its previous value.
 */
public class ResourceLoadCallback implements com.applovin.impl.sdk.network.a_2.c_2 {
    public final ResourceLoadingTask owner;
    public final AtomicReference result;
    public final String resourceUrl;

    @Override
    public void c(Object obj, int i) {
        final String s = (String)obj;
        result.set(s);
    }

    public ResourceLoadCallback(ResourceLoadingTask resourceLoadingTask, AtomicReference atomicreference, String s) {
        owner = resourceLoadingTask;
        result = atomicreference;
        resourceUrl = s;
    }

    @Override
    public void a(int i, String s)
    {
        owner.logError(StringBuilders.newBuilder("Failed to load resource from '")
                .append(resourceUrl)
                .append("'")
                .toString());
    }
}
