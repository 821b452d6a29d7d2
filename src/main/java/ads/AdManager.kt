/*
 * Picks and shows one interstitial ad among Google, Unity, MoPub and in-house campaigns, and keeps
 * the Google and Unity ads preloaded. Everything runs through a single AdManager per application,
 * which reads the network shares and on/off flags from PrefsManager. loadAds refreshes the config,
 * loads a Google interstitial and either loads a Unity ad or initializes the Unity SDK. showAd
 * first applies a minimum gap between shows, then ranks the enabled networks and shows the first
 * one that is ready. Every path that shows nothing ends in closeAndLoad, which tells the caller's
 * AdCallback false and loads again.
 */
package ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import adconfig.model.AdNetworkType
import adconfig.model.AdSlot
import app.application.SmartApplication
import com.google.android.gms.ads.interstitial.InterstitialAd
import campaign.CampaignManager
import repository.DudeRepository
import com.helper.data.model.DudeModel
import com.helper.data.network.model.sub.AppInFor
import com.helper.data.network.model.sub.among.AppAmong
import com.helper.ui.screen.owner.UtilizeActivity
import com.unity3d.ads.UnityAds
import app.ads3.AdDismissCallback
import app.ads3.InterstitialAdCallback
import app.ads3.InterstitialLoadCallback
import app.ads3.UnityAdsLoadListener
import app.ads3.UnityAdsShowListener
import app.ads4.AdBaseActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import app.util.PrefsManager
import app.util.RandomUtil
import java.util.ArrayList
import java.util.Collections
import java.util.Date

/**
 * Created only through getInstance, so every caller shares the same loaded ads, flags and
 * callback.
 */
class AdManager private constructor(val host: SmartApplication) {

    /**
     * Source of every config object, counter and timestamp read or written below.
     */
    var prefs: PrefsManager = PrefsManager.getInstance(host)

    /**
     * Failed Google loads; loadInterstitial makes no new request while it is 3 or more, and only
     * clears it after the five-minute wait.
     */
    var failCount = 0

    /**
     * Refreshed from prefs at the start of each loadAds; its live flag must be 1 before a Google
     * interstitial loads.
     */
    var appInfo: AppInFor? = null

    /**
     * Also refreshed in loadAds; enable must be 1 for any loading, and its gg, unity, mopub and
     * owner fields are the shares that weight each network.
     */
    var appConfig: AppAmong? = null

    // INTERSTITIAL

    var ggLoading = false

    /**
     * A non-null value is what showAd treats as a ready Google ad; loadAds reloads it once the
     * stored load time is old enough.
     */
    var interstitial: InterstitialAd? = null

    // UNITY

    var unityLoading = false

    /**
     * Non-null means a Unity ad is ready for showAd; loadAds starts a new Unity load only while it
     * is null and no load is running.
     */
    var unityPlacement: String? = null


    //LISTENER

    var callback: AdCallback? = null

    /**
     * Each listener gets this manager, so it can update the fields above.
     */
    val unityShowListener = UnityAdsShowListener(this)

    val unityLoadListener = UnityAdsLoadListener(this)

    var fullScreenCallback: FullScreenContentCallback = InterstitialAdCallback(this)

    val interstitialListener = InterstitialLoadCallback(this)

    /**
     * Safe to call repeatedly: each branch checks its loading flag or ready ad first, so a call
     * made after every show only fills what is missing.
     */
    fun loadAds() {

        appConfig = prefs.getAppAmong()

        appInfo = prefs.getAppInfo()

        if (appConfig != null && appConfig!!.enable == 1) {

            //INTERSTITIAL

            val gg = prefs.getGg()

            // A Google load needs a non-empty ad unit id, a positive gg share, the app marked live
            // and the Google config enabled, all at once.
            if (!gg?.full.isNullOrEmpty() && appConfig != null && appConfig!!.gg > 0 && appInfo != null && appInfo!!.live == 1 && gg!!.enable == 1) {
                // With an ad already held, the stored load time decides whether it is old enough
                // to replace.
                if (interstitial != null) {


                    val lastLoaded = prefs.getLong("Key_LastAdsLoaded_" + "TYPE_GG")
                    val now = Date()


                    // reload a loaded interstitial after 25 minutes
                    if (now.time - lastLoaded > 1500000L) {
                        loadInterstitial(gg.full)
                    }

                } else {
                    loadInterstitial(gg.full)
                }
            }

            //UNITY

            if (UnityAds.isInitialized()) {


                // Once the SDK is up, a Unity load needs the Unity config enabled and a positive
                // unity share.
                val unityConfig = prefs.getUnityAds()

                val among = prefs.getAppAmong()

                if (!unityLoading && unityPlacement == null) {

                    if (unityConfig!!.enable != 0 && UnityAds.isInitialized()) {

                        if (among!!.unity > 0) {

                            // The load targets the "video" placement; unityLoadListener receives
                            // the result.
                            UnityAds.load("video", unityLoadListener)
                        }
                    }
                }
            } else {

                // Without the SDK, it is started when a Unity id exists and either the
                // interstitial or the reward config gives Unity a positive share; loading waits
                // for a later loadAds.
                val unityConfig = host.preferences.getUnityAds()

                val among = host.preferences.getAppAmong()

                val rewardAmong = host.preferences.getRewardAmong()

                if (!unityConfig?.full.isNullOrEmpty() && (((among != null && among.unity > 0) || (rewardAmong != null && rewardAmong.unity > 0)) && !UnityAds.isInitialized())) {
                    UnityAds.initialize(host, unityConfig!!.full, false, true, host.unityInitListener)
                }
            }

        }

    }

    /**
     * Gates, ranks, then shows; the caller hears back through callback, from closeAndLoad or from
     * the listener of the network that shows.
     */
    fun showAd(callback: AdCallback?) {

        val dura = prefs.getInDura()

        this.callback = callback

        // Written by setLastAdsInAppTime each time an ad is shown; 0 when nothing was shown yet.
        val lastTimeShowInapp = prefs.prefs.getLong("LastAdsInAppTime", 0L)

        val now = Date()

        // Example: a duration of 60 with the last ad shown 45 seconds ago gives 45 < 60, so
        // nothing shows and the caller gets false. A missing or non-positive duration blocks every
        // show.
        if (dura == null || dura.duration <= 0 || ((now.time - lastTimeShowInapp) / 1000).toInt() < dura.duration) {

            closeAndLoad()

        } else {

            // Stays TYPE_EMPTY unless a network is picked below, and TYPE_EMPTY always ends in
            // closeAndLoad.
            var priority = AdNetworkType.TYPE_EMPTY

            val config = prefs.getAppAmong()

            if (config != null && config.enable == 1) {

                //INITIALIZE

                val adPriority = ArrayList<AdSlot>()

                //OWNER

                val owner = AdSlot(
                    AdNetworkType.TYPE_OWNER,
                    if (prefs.getMyAss()?.interstitial == 1) config.owner else 0,
                    prefs.getCountInType(AdNetworkType.TYPE_OWNER)
                )

                // Each slot's weight is the network's share from config, or 0 when that network's
                // own enable flag is not 1; weight-0 slots are left out of the ranking.
                if (owner.weight > 0) adPriority.add(owner)

                //GG ADS

                val gg = AdSlot(
                    AdNetworkType.TYPE_GG,
                    if (prefs.getGg()?.enable == 1) config.gg else 0,
                    prefs.getCountInType(AdNetworkType.TYPE_GG)
                )

                if (gg.weight > 0) adPriority.add(gg)


                //UNITY ADS

                val unity = AdSlot(
                    AdNetworkType.TYPE_UNITY,
                    if (prefs.getUnityAds()?.enable == 1) config.unity else 0,
                    prefs.getCountInType(AdNetworkType.TYPE_UNITY)
                )

                if (unity.weight > 0) adPriority.add(unity)

                //MOPUB ADS

                val mopub = AdSlot(
                    AdNetworkType.TYPE_MOPUB,
                    if (prefs.getMopub()?.enable == 1) config.mopub else 0,
                    prefs.getCountInType(AdNetworkType.TYPE_MOPUB)
                )

                if (mopub.weight > 0) adPriority.add(mopub)

                // Null when no network has a positive weight, which leads to TYPE_EMPTY and
                // closeAndLoad.
                val priorityList: ArrayList<AdNetworkType>? = if (adPriority.isEmpty()) null else {

                    //BEGIN SETTING PRIORITY

                    val shownTotal = if (adPriority.isEmpty()) 0 else {

                        // Show counts come from prefs per network, so they carry across app
                        // starts.
                        adPriority.sumBy {
                            it.shows
                        }
                    }

                    // reset the show counters once they reach 50 in total
                    if (shownTotal >= 50) {
                        // Both the slot and its stored counter are zeroed, so this call sees
                        // totalShows 0 and takes the random branch below.
                        for (slot in adPriority) {
                            slot.shows = 0

                            prefs.setCountInType(slot.type, 0)
                        }
                    }

                    if (adPriority.isEmpty()) null else {

                        val priorityResult: ArrayList<AdNetworkType> = ArrayList()
                        // The order after this sort sets which slot owns which range below and the
                        // order of the fallback networks.
                        Collections.sort(adPriority, RandomUtil.WeightComparator())


                        var totalWeight = 0

                        var totalShows = 0

                        for (slot in adPriority) {

                            totalWeight += slot.weight

                            totalShows += slot.shows
                        }

                        if (totalWeight > 0) {

                            when {
                                // Early on the pick is weighted random; after 6 shows the order
                                // instead favors networks shown less than their weight asks.
                                totalShows < 6 -> {

                                    // Random number

                                    val randomNum = RandomUtil.randomInt(1, totalWeight)

                                    // Each entry holds the running total of weights up to
                                    // that slot, so slot k wins when randomNum falls in
                                    // (rangeArray[k-1], rangeArray[k]]. Example: weights 3, 5, 2
                                    // give 3, 8, 10, and a draw of 6 picks the second slot.
                                    val rangeArray = IntArray(adPriority.size)

                                    var index = 0

                                    // cumulative weights up to each slot
                                    while (index < adPriority.size) {

                                        // The inner loop re-adds every earlier weight for each
                                        // slot; the array starts at zero, so each entry ends as a
                                        // plain prefix sum.
                                        for (earlier in 0..index) {

                                            rangeArray[index] += adPriority[earlier].weight
                                        }

                                        index++
                                    }

                                    priority = AdNetworkType.TYPE_EMPTY
                                    // A local function that writes the outer priority through the
                                    // closure; it leaves it TYPE_EMPTY when the draw matches no
                                    // range.
                                    fun chooseWinByRandomNumberAndRangeArray() {


                                        // The first slot's range starts at 1, so it has no lower
                                        // bound to check.
                                        if (randomNum <= rangeArray[0]) priority =
                                            adPriority[0].type
                                        else {

                                            var count = 0

                                            while (count < rangeArray.size) {

                                                if (count > 0 && randomNum > rangeArray[count - 1] && randomNum <= rangeArray[count]) {
                                                    priority = adPriority[count].type
                                                    break
                                                }

                                                count++
                                            }


                                        }
                                    }
                                    chooseWinByRandomNumberAndRangeArray()

                                    // The drawn network goes first and the rest follow from the
                                    // end of the sorted list, so each remains a fallback if the
                                    // winner is not ready.
                                    if (priority != AdNetworkType.TYPE_EMPTY) {


                                        // ADD TO ADS

                                        //ADD PRIORITY

                                        priorityResult.add(priority)

                                        //ADD ALL ADS
                                        for (i in adPriority.size - 1 downTo 0) {

                                            if (adPriority[i].type != priority && adPriority[i].weight > 0) priorityResult.add(
                                                adPriority[i].type
                                            )

                                        }

                                    } else {

                                        // With no match, every network is listed from the end of
                                        // the sorted list.
                                        for (i in adPriority.size - 1 downTo 0) {

                                            if (adPriority[i].weight > 0) priorityResult.add(adPriority[i].type)
                                        }
                                    }


                                }
                                else -> {

                                    for (i in 0 until adPriority.size) {

                                        if (adPriority[i].weight > 0) {

                                            // The ratio is shows per unit of weight, so a network
                                            // shown less often than its weight asks for sorts
                                            // first. Example: 4 shows with weight 2 gives 2.0,
                                            // 3 shows with weight 3 gives 1.0, so the second comes
                                            // first.
                                            adPriority[i].ratio =
                                                1f * adPriority[i].shows / adPriority[i].weight

                                        } else adPriority[i].ratio = 10000f

                                    }

                                    // The sort order decides which network is tried first; every
                                    // slot here already has a positive weight.
                                    Collections.sort(adPriority, RandomUtil.RatioComparator())

                                    for (i in 0 until adPriority.size) {

                                        if (adPriority[i].weight > 0) {

                                            priorityResult.add(adPriority[i].type)
                                        }
                                    }
                                }
                            }
                        }

                        priorityResult
                    }
                }

                // Walks the ranked list and keeps the first network whose ad can show now, so a
                // favored but unloaded network gives way to the next one.
                priority = run {

                    if (priorityList != null && priorityList.isNotEmpty()) {

                        for (i in 0 until priorityList.size) {

                            when (priorityList[i]) {

                                // Google is ready only when an interstitial has finished loading.
                                AdNetworkType.TYPE_GG -> if (interstitial != null) return@run AdNetworkType.TYPE_GG

                                AdNetworkType.TYPE_UNITY -> if (unityPlacement != null) return@run AdNetworkType.TYPE_UNITY

                                AdNetworkType.TYPE_MOPUB -> if (host.currentActivity is AdBaseActivity) {

                                    // MoPub needs the current screen to be an AdBaseActivity whose
                                    // holder has a loaded, ready interstitial.
                                    if ((host.currentActivity as AdBaseActivity).adHolder?.interstitial != null && (host.currentActivity as AdBaseActivity).adHolder!!.interstitial!!.isReady) return@run AdNetworkType.TYPE_MOPUB

                                    break
                                }

                                AdNetworkType.TYPE_OWNER -> {

                                    // In-house ads need this stored value to be non-empty and at
                                    // least one campaign in the repository.
                                    val ownerData = prefs.getToopMax()

                                    val cams = ArrayList<DudeModel>()

                                    if (ownerData != null && ownerData != "") {
                                        try {
                                            val campaignData = DudeRepository.read(host)

                                            if (campaignData?.campaigns != null && campaignData.campaigns!!.isNotEmpty()) {
                                                cams.addAll(campaignData.campaigns!!)
                                            }
                                        } catch (e: Exception) {
                                            // A read failure is printed and leaves cams empty, so
                                            // in-house ads count as not ready.
                                            e.printStackTrace()
                                        }
                                    }

                                    // CampaignManager is asked only when campaigns were found.
                                    val hasAds = if (cams.isEmpty()) false
                                    else CampaignManager.getInstance(host).hasAds()

                                    if (hasAds) return@run AdNetworkType.TYPE_OWNER

                                }

                                else -> {}
                            }

                        }

                        // Nothing in the list is ready.
                        AdNetworkType.TYPE_EMPTY
                    } else priority
                }

                if (priority != AdNetworkType.TYPE_EMPTY) {

                    if (config != null && config.enable == 1) {

                        // The counter grows as soon as a network is picked, before the show is
                        // attempted; it feeds the 50-show reset and the ratio ordering.
                        val count = prefs.getCountInType(priority)

                        prefs.setCountInType(priority, count + 1)

                        when (priority) {


                            AdNetworkType.TYPE_GG -> {


                                if (interstitial != null) {

                                    if (host.currentActivity != null) {

                                        // Needs a live activity. host.isAdShowing marks the ad as
                                        // on screen, and the stored time starts the gap checked at
                                        // the top of showAd.
                                        interstitial!!.show(host.currentActivity!!)

                                        host.isAdShowing = true

                                        prefs.setLastAdsInAppTime(now.time)
                                    } else {

                                        closeAndLoad()
                                    }
                                } else {

                                    closeAndLoad()
                                }
                            }

                            AdNetworkType.TYPE_UNITY -> {

                                if (unityPlacement != null && host.currentActivity != null) {

                                    host.isAdShowing = true

                                    val date = Date()


                                    // The show time is saved before UnityAds.show;
                                    // unityShowListener handles the result.
                                    PrefsManager.getInstance(host.currentActivity!!).setLastAdsInAppTime(date.time)

                                    UnityAds.show(
                                        host.currentActivity,
                                        unityPlacement,
                                        unityShowListener
                                    )

                                } else {

                                    closeAndLoad()
                                }
                            }

                            AdNetworkType.TYPE_MOPUB -> {

                                if (host.currentActivity is AdBaseActivity && (host.currentActivity as AdBaseActivity).adHolder?.interstitial != null && (host.currentActivity as AdBaseActivity).adHolder!!.interstitial!!.isReady) {


                                    (host.currentActivity as AdBaseActivity).apply {

                                        // The holder activity gets the caller's callback wrapped
                                        // in AdDismissCallback, so the caller hears when the MoPub
                                        // ad closes.
                                        dismissCallback = AdDismissCallback(this@AdManager, callback)

                                        adHolder?.let { it.interstitial!!.show() }

                                    }

                                    prefs.setLastAdsInAppTime(now.time)

                                } else {

                                    closeAndLoad()
                                }
                            }

                            AdNetworkType.TYPE_OWNER -> {

                                // The in-house config and the owner share are checked again before
                                // the campaign screen opens.
                                val config = host.preferences.getMyAss()

                                val inAppConfig = host.preferences.getAppAmong()

                                if (config != null && config.interstitial == 1 && inAppConfig != null && inAppConfig.enable == 1 && inAppConfig.owner > 0) {

                                    // UtilizeActivity is not given the callback directly, so it is
                                    // kept on host.adCallback.
                                    host.adCallback = callback

                                    val intent = Intent(host, UtilizeActivity::class.java)

                                    val extras = Bundle()

                                    // SOURCE 1 goes to UtilizeActivity with the intent.
                                    extras.putInt("SOURCE", 1)

                                    // NEW_TASK is needed because the intent is started from the
                                    // application context, not from an activity.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

                                    intent.putExtras(extras)

                                    host.startActivity(intent)

                                    host.isAdShowing = true

                                } else if (!host.isAdShowing) {

                                    // Only reports false when no other ad is on screen, so a
                                    // showing ad's own callback is not pre-empted.
                                    callback?.onAdFinished(false)
                                }

                                // The show time is saved and loading restarts in both branches,
                                // whether or not the campaign screen opened.
                                prefs.setLastAdsInAppTime(now.time)

                                loadAds()
                            }

                            else -> closeAndLoad()

                        }

                    } else {

                        closeAndLoad()
                    }

                } else {

                    closeAndLoad()
                }

            } else {

                closeAndLoad()
            }

        }
    }

    /**
     * Links out (store pages, promoted apps) open only while the stored app info says the app is
     * live.
     */
    fun canOpenLink(): Boolean = prefs.getAppInfo()?.live == 1

    /** The ad helper's config (app info and network shares) is stored, as the start-up fetch keeps it. */
    val isReady: Boolean
        get() = prefs.getAppInfo() != null && prefs.getAppAmong() != null

    /** Ads are switched on in the stored config, as showAd requires before it shows any. */
    fun canShowAds(): Boolean = prefs.getAppAmong()?.enable == 1

    /**
     * Every path that shows no ad ends here: report false, then try to fill the ads again.
     */
    fun closeAndLoad() {

        callback?.onAdFinished(false)

        loadAds()
    }

    /**
     * Starts at most one Google load at a time. After three failures it waits five minutes from
     * the stored failure time.
     */
    fun loadInterstitial(id: String?) {

        if (!ggLoading) {

            if (failCount >= 3) {

                // Read from prefs; this method only reads this key and never writes it.
                val time = prefs.getLong("LAST_TIME_Failed_load_" + "TYPE_GG")

                // retry after 5 minutes
                if (Date().time - time >= 300000L) {

                    failCount = 0
                }

            }

            if (failCount < 3) {


                // Set before the request so a second call cannot start another load while this one
                // is in flight.
                ggLoading = true

                val adRequest = AdRequest.Builder().build()

                // id must be non-null; loadAds passes it only after checking that it is not empty.
                InterstitialAd.load(host.applicationContext, id!!, adRequest, interstitialListener)

            }
        }

    }

    /**
     * getInstance makes the manager on the first call and returns the same one after that.
     */
    companion object {
        var instance: AdManager? = null

        fun getInstance(host: SmartApplication): AdManager {
            if (instance == null) {
                instance = AdManager(host)
            }
            return instance!!
        }

        /**
         * The application context must be a SmartApplication, or the cast throws
         * ClassCastException.
         */
        fun getInstance(context: Context): AdManager = getInstance(context.applicationContext as SmartApplication)

    }
}
