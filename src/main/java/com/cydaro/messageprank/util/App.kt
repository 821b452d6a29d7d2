/*
 * Sets up the application at start. It records the screen size, excludes SplashActivity via
 * addExcludedActivity, sets DensityUtil values, and loads a list of names from the
 * "blackList.json" asset. The asset's "data" field goes through decrypt and is parsed as JSON. The
 * entries of data_apps.black_list are then stored lowercased in blackList.
 */
package com.cydaro.messageprank.util

import android.graphics.Point
import app.ads2.ByteDecoder
import app.application.SmartApplication
import com.cydaro.messageprank.ui.splash.SplashActivity
import common.DensityUtil
import org.json.JSONObject
import java.util.Locale

class App : SmartApplication() {
    lateinit var screenSize: Point
    var ready = false

    // The one disclaimer flag, under the names the screens use.
    var isAdsLoaded by this::ready
    /**
     * All three names read and write ready, so all start false and setting one changes the others.
     */
    var disclaimerAccepted by this::ready
    var isPremium by this::ready

    val blackList = ArrayList<String>()
    /**
     * A read-only view of blackList rather than a copy, so later changes to blackList show
     * through.
     */
    val blockedNames: List<String> get() = blackList
    override fun onCreate() {
        super.onCreate()
        screenSize = Point(ColorUtil.getScreenWidth(), ColorUtil.getScreenHeight())
        addExcludedActivity(SplashActivity::class.java.name)
        DensityUtil.decodedValue = ByteDecoder.decode("".toByteArray())!!
        DensityUtil.applyDecodedValue(ByteDecoder.decode("".toByteArray())!!)

        // Any failure is swallowed, such as a missing asset (readAssetText returns null and !!
        // throws), bad JSON or a decryption error. blackList is cleared only after decryption
        // succeeds, so on the first start it stays empty.
        try {
            val jSon = ColorUtil.readAssetText(this@App, "blackList.json")
            val dataEncrypted = JSONObject(jSon!!).optString("data")
            val dataApp = decrypt(dataEncrypted)
            val jSonObject = JSONObject(dataApp)
            val array = jSonObject.optJSONObject("data_apps")!!.optJSONArray("black_list")
            blackList.clear()
            for (i in 0 until array!!.length()) {
                // Entries are stored lowercased using the default locale.
                blackList.add(array.getString(i).lowercase(Locale.getDefault()))
            }
        } catch (e: Exception) {
        }
    }
}
