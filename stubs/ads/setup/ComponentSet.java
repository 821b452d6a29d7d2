package ads.setup;

import com.google.android.gms.internal.ads.lu;

import ads.bridge.DefaultLoader;
import ads.bridge.DefaultStore;
import ads.bridge.GroupPolicy;
import ads.bridge.PoolConfig;
import ads.bridge.RetryingStrategy;

/** Stand-in for a Google Mobile Ads internal set of components (GMA isn't served). */
public class ComponentSet {
    public ComponentSet(DefaultLoader loader, DefaultStore store, RetryingStrategy retry, PoolConfig pool, GroupPolicy policy, lu kind) {
    }
}
