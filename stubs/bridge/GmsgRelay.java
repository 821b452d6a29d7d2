package bridge;

import com.google.android.gms.internal.ads.kj;

/** Stand-in for a Google Mobile Ads internal GMSG relay as app/dispatch names it (GMA isn't served). */
public class GmsgRelay {
    public kj webView;
}
