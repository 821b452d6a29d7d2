package ads.bridge;

import com.google.android.gms.internal.ads.ya_2;

/** Stand-in for a Google Mobile Ads internal mediation result holder (GMA isn't served). */
public class ResultHolder {
    public ResultHolder(ya_2 callback) {
    }
}
