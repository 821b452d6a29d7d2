package bridge;

import com.google.android.gms.internal.ads.zzbey;

/** Stand-in for a Google Mobile Ads internal renderer as app/dispatch names it (GMA isn't served). */
public class AdRenderer {
    public final Request request = new Request();

    public static class Request {
        public zzbey info;
    }
}
