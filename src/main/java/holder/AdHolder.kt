package holder

import android.app.Activity
import com.mopub.mobileads.MoPubInterstitial

/**
 * An activity's MoPub interstitial, which the activity loads once the SDK is up.
 */
class AdHolder(val activity: Activity) {
    /**
     * Built with the holder, before the SDK is up; loading happens later.
     */
    var interstitial: MoPubInterstitial? = MoPubInterstitial(activity)
}
