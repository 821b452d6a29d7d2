/*
 * Stand-in for the ad helper library's loader of Google native ads (the library and
 * play-services-ads are not served): the loaded ads, its state and its listener, as
 * app/callback/CallbackDispatcher fills them when an ad arrives. No ad arrives here.
 */
package ads;

import adconfig.model.AdNetworkType;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class GoogleNativeAdLoader {
    public interface Listener {
        void onAdLoaded(AdNetworkType type);
    }

    public final List<NativeAd> nativeAds = new ArrayList<>();
    public boolean loading;
    public int failedAttempts;
    public Listener listener;
}
