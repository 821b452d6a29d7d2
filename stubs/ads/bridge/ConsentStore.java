package ads.bridge;

import com.google.android.gms.internal.ads.d9_2;

/**
 * Stand-in for the Google Mobile Ads consent store as the decompiled copies name it (GMA isn't
 * served): current() is the stored consent data, none here.
 */
public class ConsentStore {
    public d9_2 data;

    public d9_2 current() {
        return data;
    }
}
