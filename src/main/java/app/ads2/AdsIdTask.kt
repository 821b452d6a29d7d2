/*
 * Resolves an advertising identifier for the device, falling back to a random UUID when Play
 * Services can't supply one, and returns it passed through AppUtils.encode. Every lookup failure
 * is caught and logged, so the value returned is never null even though the signature allows it.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import app.util.AppUtils
import java.util.UUID

class AdsIdTask(private val context: Context) {
    suspend fun getAdsId(): String? {
        var adId: AdvertisingIdClient.Info? = null
        try {
            adId = AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: GooglePlayServicesNotAvailableException) {
            // Google Play Services is not available entirely.
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var adIdStr: String? = null
        try {
            adIdStr = adId?.id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A fresh random UUID is produced on each call that lacks an id, so without stored results
        // two calls give different values.
        if (adIdStr == null || adIdStr.isEmpty()) adIdStr = UUID.randomUUID().toString()
        // Falls back to the plain id when encoding yields nothing
        adIdStr = AppUtils.encode(adIdStr) ?: adIdStr
        return adIdStr
    }
}
