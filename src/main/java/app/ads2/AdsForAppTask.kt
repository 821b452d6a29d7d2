/*
 * Builds a JSON request describing this app (server time, package name, signature constant and
 * version code) and sends it encoded through the shared remote service. Any payload that comes
 * back is stored under "KEY_AppsForApp" in preferences. The service is created on first use, and
 * the method returns true whether or not data arrived.
 */
package app.ads2

import android.content.Context
import app.application.PrefsUtil
import app.util.ApiConstants
import app.util.AppUtils
import app.util.PrefsManager
import clock.ServerTime
import app.network.ServiceHolder
import org.json.JSONObject

class AdsForAppTask(private val context: Context) {
    suspend fun getAdsForApp(): Boolean {
        if (ServiceHolder.instance == null)
            ServiceHolder().setup()
        val service = ServiceHolder.instance!!.remoteServices!!
        var version = 1
        try {
            // If the version code lookup throws, the request still goes out with version 1.
            version = AppUtils.getVersionCode(context)
        } catch (e: Exception) {
            e.printStackTrace()
            version = 1

        }
        val jsonObject = JSONObject()
        // "time" carries server-clock seconds, while the seconds passed as the third postData
        // argument come from the device clock.
        jsonObject.put("time", "" + ServerTime.now() / 1000L)
        jsonObject.put("pk", context.packageName)
        jsonObject.put("more_ver", "")
        jsonObject.put("sign", ApiConstants.sign)
        jsonObject.put("code", version)
        val seconds = "" + System.currentTimeMillis() / 1000L
        val data = service.postData(
            ApiConstants.apiKey, Codec.encode(jsonObject.toString()), AppUtils.encode(
                seconds
            )
        )

        if (data != null) {
            PrefsManager.getInstance(context).apply {
                PrefsUtil.save(
                    prefs,
                    "KEY_AppsForApp",
                    data.getData()
                )
            }
        }
        return true
    }
}
