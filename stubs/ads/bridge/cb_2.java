package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (minified cb_2: the client singletons; GMA isn't served). */
public class cb_2 {
    public static final cb_2 f = new cb_2();

    public final i70 b = new i70();
}
