/*
 * Gathers device and install details (ad id, package, referrer, device model, OS release and
 * current network type) into JSON and posts it encoded to the tracking endpoint, returning the
 * service's reply. The shared service is set up on first use. Network detection is best effort:
 * without ACCESS_NETWORK_STATE, or when any lookup throws, "network" is sent as an empty string.
 */
package app.ads2

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import com.helper.data.network.model.ObjTacking
import app.util.AppUtils
import app.util.PrefsManager
import app.network.ServiceHolder
import app.constants.AdConstants
import org.json.JSONObject
import java.util.Date

class TrackingTask(private val context: Context) {
    suspend fun submitTracking(): ObjTacking? {
        if (ServiceHolder.instance == null)
            ServiceHolder().setup()
        val service = ServiceHolder.instance!!.remoteServices!!
        val trackingKey = AdConstants.trackingKey
        val prefsManager = PrefsManager.getInstance(context)
        val jsonObject = JSONObject()
        jsonObject.put("ad_id", prefsManager.adId)
        jsonObject.put("pk", context.packageName)
        jsonObject.put("sdk_ver", "4")
        jsonObject.put("referrer", prefsManager.prefs.getString("Referer", ""))
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        jsonObject.put(
            "model",
            if (model.contains(manufacturer)) AppUtils.capitalize(model) else AppUtils.capitalize(
                manufacturer
            ) + " " + model
        )
        jsonObject.put("os_version", Build.VERSION.RELEASE)
        var networkType: String?
        try {
            val hasNetworkState = AppUtils.hasPermissions(
                context,
                Manifest.permission.ACCESS_NETWORK_STATE
            )
            networkType = ""
            if (hasNetworkState) {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // activeNetwork exists only from API 23, so older devices scan allNetworkInfo and
                // take the type name of the first connected entry.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    val networkInfos: Array<NetworkInfo> = connectivityManager.allNetworkInfo
                    for (info in networkInfos) {
                        if (info.state == NetworkInfo.State.CONNECTED) {
                            networkType = info.typeName
                            break
                        }
                    }
                } else {

                    val network = connectivityManager.activeNetwork

                    // With no active network, networkType stays "".
                    network?.let {
                        val nc = connectivityManager.getNetworkCapabilities(it)
                        networkType = when {
                            // Cellular is tested first, so a network with several transports gets
                            // the first matching label in this order; null capabilities throw and
                            // are caught, sending "".
                            nc!!.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wifi"
                            nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "Vpn"
                            else -> "Undified"
                        }
                    }

                }
            }
        } catch (ex: Exception) {
            networkType = ""
        }
        jsonObject.put("network", networkType)
        jsonObject.put("time", Date().time / 1000)
        val seconds = "" + System.currentTimeMillis() / 1000L
        return service.trackingData(
            trackingKey,
            Codec.encode(jsonObject.toString()),
            AppUtils.encode(seconds)
        )
    }
}
