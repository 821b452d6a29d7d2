package ads.bridge;

import com.google.android.gms.internal.ads.yf_2;

/** Stand-in for a Google Mobile Ads internal (owns a controller; GMA isn't served). */
public class ControllerOwner {
    public final Holder holder = new Holder();

    public static class Holder {
        public yf_2 controller;
    }
}
