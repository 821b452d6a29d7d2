package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a loaded resource to start; GMA isn't served). */
public class LoadedResource {
    public Object value;

    public void start() {
    }
}
