package ads.bridge;

import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.ju;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.oa_2;

/**
 * Stand-in for a Google Mobile Ads internal (the ad component built from its modules, as the
 * decompiled copies name it; GMA isn't served).
 */
public class AdComponentImpl implements AdComponent {
    public AdComponentImpl(AppComponent app, oa_2 listeners, ju defaults, ConfigModule config, TrackingModule tracking,
            RequestModule request, EventModule events, ku signals, kj webView, SizeSpec size, LabelSpec label, ek extras) {
    }
}
