package ads.bridge;

import com.google.android.gms.internal.ads.bg_2;
import com.google.android.gms.internal.ads.bk;

/** Stand-in for a Google Mobile Ads internal (forwards an ad's events to its controller; GMA isn't served). */
public class AdEventForwarder {
    public AdEventForwarder(bg_2 ad, bk controller, bk.Listeners listeners) {
    }
}
