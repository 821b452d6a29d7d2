package ads.bridge;

import com.google.android.gms.internal.ads.v_2;

/**
 * Stand-in for a Google Mobile Ads internal cache manager as the decompiled copies name it (GMA isn't
 * served): current is its wrapper, none until one is made.
 */
public class CacheManager implements WrapperFactory {
    public v_2 current;

    @Override
    public v_2 createWrapper() {
        if (current == null) {
            current = new v_2();
        }
        return current;
    }
}
