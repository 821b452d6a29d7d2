package ads.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdey;

/** Stand-in for a Google Mobile Ads internal adapter initializer as the decompiled copies name it (GMA isn't served). */
public interface AdapterSetup {
    void initialize(boolean enabled, Context context) throws zzdey;
}
