/*
 * Reports which advertised packages are installed and refreshes the cached campaign payload. The
 * stored campaign list is decoded, and each package_name is checked against the PackageManager.
 * The installed ones are sent comma-joined and Base64-encoded, along with the ad id and the last
 * sign. The response's sign is then saved under "key_Sign". A status of 4 caches the raw response
 * under "TOOP_MAX" for the next call, 3 clears that cache, and any other status leaves it as it
 * was.
 */
package app.ads2

import android.content.Context
import android.util.Base64
import adconfig.model.CampaignResponse
import app.application.PrefsUtil
import com.google.gson.Gson
import app.util.AppUtils
import app.util.PrefsManager
import app.network.ServiceHolder
import app.constants.AdConstants
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class ToopAdsTask(private val context: Context) {
    suspend fun getToopAds() {
        if (ServiceHolder.instance == null)
            ServiceHolder().setup()
        val service = ServiceHolder.instance!!.remoteServices!!
        val toopKey = AdConstants.toopKey
        val prefsManager = PrefsManager.getInstance(context)
        val toopMax = prefsManager.toopAds
        val packageNames: MutableList<String> = ArrayList()
        // toopMax is asserted non-null; an empty string skips decoding, so no packages are checked
        // and pk_list carries the encoding of an empty string.
        if (toopMax!!.isNotEmpty()) {
            try {
                val decoded = Codec.decode(toopMax)
                val reply = JSONObject(decoded)
                // The key is read exactly as spelled here; any failure while parsing is caught,
                // keeping only the names added before it.
                val campaigns = reply.getJSONArray("campaings")
                for (i in 0 until campaigns.length()) {
                    packageNames.add(
                        campaigns.getJSONObject(i).optString("package_name")
                    )
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val installedPackages: MutableList<String> = ArrayList()
        for (packageName: String in packageNames) {
            var isInstalled = true
            try {
                // getApplicationInfo throws when the package is not installed, which is how
                // absence is detected; a missing package_name becomes "" and is checked here too.
                context.packageManager.getApplicationInfo(packageName, 0)
            } catch (ignored: Exception) {
                isInstalled = false
            }
            if (isInstalled) {
                installedPackages.add(packageName)
            }
        }
        val joinedPackages = installedPackages.joinToString(",")
        // Example: installed "a.b" and "c.d" join to "a.b,c.d" before encoding; Base64.DEFAULT
        // inserts line breaks into its output.
        val pkListData = Base64.encodeToString(
            joinedPackages.toByteArray(Charsets.UTF_8),
            Base64.DEFAULT
        )
        val jsonObject = JSONObject()
        jsonObject.put("ad_id", prefsManager.adId)
        jsonObject.put("pk", context.packageName)
        // Echoes the sign saved from the previous response; on the first run this is empty.
        jsonObject.put("sign", prefsManager.prefs.getString("key_Sign", ""))
        jsonObject.put("pk_list", pkListData)
        jsonObject.put("sdk_ver", "4")
        jsonObject.put("time", Date().time / 1000)
        val seconds = "" + System.currentTimeMillis() / 1000L
        val data = service.postData(
            toopKey, Codec.encode(jsonObject.toString()), AppUtils.encode(
                seconds
            )
        )
        if (data != null) {
            // What gets cached for status 4 is the still-encoded response, matching how the cache
            // is decoded at the start of the next call.
            val decoded: String? = Codec.decode(data.getData()!!)
            val gson = Gson()
            val dataModel: CampaignResponse? = gson.fromJson(decoded, CampaignResponse::class.java)
            if (dataModel != null) {
                val sign = dataModel.sign
                val editor = prefsManager.prefs.edit()
                editor.putString("key_Sign", sign)
                // commit writes synchronously, so the new sign is persisted before the status
                // branch runs.
                editor.commit()
                if (dataModel.status == 4) {
                    PrefsManager.getInstance(context).apply {
                        PrefsUtil.save(
                            prefs,
                            "TOOP_MAX",
                            data.getData()
                        )
                    }
                } else if (dataModel.status == 3) {
                    PrefsUtil.save(
                        prefsManager.prefs,
                        "TOOP_MAX",
                        ""
                    )
                }
            }
        }
    }
}
