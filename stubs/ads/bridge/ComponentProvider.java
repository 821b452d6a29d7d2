package ads.bridge;

/**
 * Stand-in for a Google Mobile Ads internal provider as the decompiled copies name it (GMA isn't
 * served): instance() is the store it provides.
 */
public class ComponentProvider implements Provider<ConsentStore> {
    public final ConsentStore store = new ConsentStore();

    public ConsentStore instance() {
        return store;
    }

    @Override
    public ConsentStore get() {
        return store;
    }
}
