package ads.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.zzazs;

/** Stand-in for a Google Mobile Ads internal (minified ta_2: builds a request parcel; GMA isn't served). */
public class ta_2 {
    public static final ta_2 a = new ta_2();

    public zzazs a(Context context, kb_2 requestData) {
        return null;
    }
}
