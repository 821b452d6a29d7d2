package ads.bridge;

import android.content.Context;

import com.google.android.gms.internal.ads.o5_2;
import com.google.android.gms.internal.ads.y8_2;

/** Stand-in for a Google Mobile Ads internal (an ad load with its listener; GMA isn't served). */
public class AdLoadTask {
    public Context context;
    public final Config config = new Config();
    public Provider<o5_2> requestSource = () -> null;

    public static class Config {
        public y8_2 listener;
    }
}
