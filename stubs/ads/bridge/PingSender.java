package ads.bridge;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.ju;

/**
 * Stand-in for the Google Mobile Ads ping sender as the decompiled copies name it (GMA isn't served):
 * there is no ad server, so pings go nowhere.
 */
public class PingSender {
    public static void send(Context context, String sdkVersion, String service, Bundle params, ju callback) {
    }
}
