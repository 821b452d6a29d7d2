package app.util

import adconfig.model.AdNetworkType
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.helper.data.network.model.sub.AppInFor
import com.helper.data.network.model.sub.InitInfor
import com.helper.data.network.model.sub.Gg
import com.helper.data.network.model.sub.Mopub
import com.helper.data.network.model.sub.MyAss
import com.helper.data.network.model.sub.UnityAds
import com.helper.data.network.model.sub.among.AppAmong
import com.helper.data.network.model.sub.among.RewardAmong
import com.helper.data.network.model.sub.refresh.InDura

/**
 * Wraps one SharedPreferences file, private to the app.
 */
class PrefsManager private constructor(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("fucking_pref", Context.MODE_PRIVATE)

    private val gson: Gson = Gson()

    // The stored blocks, as property-style callers name them.
    val appInfo: AppInFor?
        @JvmName("appInfo") get() = getAppInfo()

    val mopub: Mopub?
        @JvmName("mopub") get() = getMopub()

    val ass: MyAss?
        @JvmName("ass") get() = getMyAss()

    val toopAds: String?
        get() = getToopMax()

    /** The advertising id the start-up found, kept as the device id. */
    var adId: String?
        get() = getDeviceId()
        set(value) {
            prefs.edit().putString("device_id", value).commit()
        }

    // Phương thức lấy AppInfo từ SharedPreferences
    fun getAppInfo(): AppInFor? {
        // Every config getter treats a missing or empty value as absent and returns null without
        // parsing.
        val json = prefs.getString("KEY_AppInfo_CONFIG", "")
        return if (!json.isNullOrEmpty()) {
            // Gson parse errors reach the caller, so stored JSON must match the target class
            // shape.
            gson.fromJson(json, AppInFor::class.java)
        } else {
            null // Nếu không có dữ liệu, trả về null
        }
    }

    // Phương thức lấy AppAmong từ SharedPreferences
    fun getAppAmong(): AppAmong? {
        val json = prefs.getString("KEY_AppAmong_CONFIG", "")
        return if (!json.isNullOrEmpty()) {
            gson.fromJson(json, AppAmong::class.java)
        } else {
            null // Nếu không có dữ liệu, trả về null
        }
    }

    // Phương thức lấy InDura từ SharedPreferences
    fun getInDura(): InDura? {
        val json = prefs.getString("KEY_InDura_CONFIG", "")
        return if (!json.isNullOrEmpty()) {
            gson.fromJson(json, InDura::class.java)
        } else {
            null // Nếu không có dữ liệu, trả về null
        }
    }

    // Phương thức lấy Gg từ SharedPreferences
    fun getGg(): Gg? {
        val json = prefs.getString("KEY_GG_CONFIG", "")
        return if (!json.isNullOrEmpty()) {
            gson.fromJson(json, Gg::class.java)
        } else {
            null // Nếu không có dữ liệu, trả về null
        }
    }

    // Phương thức lấy MyAss từ SharedPreferences
    fun getMyAss(): MyAss? {
        val json = prefs.getString("KEY_MyAss_CONFIG", "")
        return if (!json.isNullOrEmpty()) {
            gson.fromJson(json, MyAss::class.java)
        } else {
            null // Nếu không có dữ liệu, trả về null
        }
    }

    // Phương thức lấy Mopub từ SharedPreferences
    fun getMopub(): Mopub? {
        val json = prefs.getString("KEY_MoPub_CONFIG", "")
        return if (!json.isNullOrEmpty()) {
            gson.fromJson(json, Mopub::class.java)
        } else {
            null // Nếu không có dữ liệu, trả về null
        }
    }

    // Phương thức lấy RewardAmong từ SharedPreferences
    fun getRewardAmong(): RewardAmong? {
        val json = prefs.getString("KEY_RewardAmong_CONFIG", "")
        return if (!json.isNullOrEmpty()) {
            gson.fromJson(json, RewardAmong::class.java)
        } else {
            null // Nếu không có dữ liệu, trả về null
        }
    }

    // Phương thức lấy UnityAds từ SharedPreferences
    fun getUnityAds(): UnityAds? {
        val json = prefs.getString("KEY_Unity_CONFIG", "")
        return if (!json.isNullOrEmpty()) {
            gson.fromJson(json, UnityAds::class.java)
        } else {
            null // Nếu không có dữ liệu, trả về null
        }
    }

    fun getDeviceId(): String? {
        // Returns an empty string, not null, when no device id has been stored.
        return prefs.getString("device_id", "") // Đảm bảo bạn đã lưu trữ device_id trước đó
    }

    fun getToopMax(): String? {
        // Likewise empty, not null, when unset.
        return prefs.getString("TOOP_MAX", "")
    }

    /**
     * Stays false until the flag has been written.
     */
    fun isInitDone(): Boolean {
        return prefs.getBoolean("Key_Init_done", false)
    }

    fun isInstallSuccess(): Boolean {
        return prefs.getBoolean("INSTALL_SUCCESS", false)
    }

    fun setInstallSuccess(success: Boolean) {
        // commit writes synchronously, so this blocks the calling thread until the value is
        // stored.
        prefs.edit().putBoolean("INSTALL_SUCCESS", success).commit()
    }

    fun getCountInType(type: AdNetworkType): Int {
        // One counter per network type, keyed by the enum name after "CountInType_". A type never
        // stored reads 0.
        val key = "CountInType_" + type.name;
        return prefs.getInt(key, 0)
    }

    fun setCountInType(type: AdNetworkType, count: Int) {
        val key = "CountInType_" + type.name;
        prefs.edit().putInt(key, count).commit()
    }

    fun setLastAdsInAppTime(time: Long) {
        prefs.edit().putLong("LastAdsInAppTime", time).commit()
    }

    /**
     * A missing key reads as 0.
     */
    fun getLong(key: String): Long {
        return prefs.getLong(key, 0)
    }

    fun putLong(key: String, value: Long){
        prefs.edit().putLong(key, value).commit()
    }

    /** Stores the blocks of the ad helper's start-up config where the getters above read them. */
    fun saveInitInfor(info: InitInfor) {
        val network = info.networkModel
        val blocks = mapOf(
            "KEY_AppInfo_CONFIG" to info.appInFor,
            "KEY_AppAmong_CONFIG" to info.amongModel?.appAmong,
            "KEY_RewardAmong_CONFIG" to info.amongModel?.rewardAmong,
            "KEY_InDura_CONFIG" to info.duraModel?.inDura,
            "KEY_GG_CONFIG" to network?.gg,
            "KEY_MyAss_CONFIG" to network?.myAss,
            "KEY_MoPub_CONFIG" to network?.mopub,
            "KEY_Unity_CONFIG" to network?.unityAds
        )
        val editor = prefs.edit()
        blocks.forEach { editor.putString(it.key, gson.toJson(it.value)) }
        editor.putBoolean("Key_Init_done", true).commit()
    }


    companion object {
        private var instance: PrefsManager? = null

        /**
         * Later calls ignore their context and return the first instance. Once created, the result
         * is never null.
         */
        fun getInstance(context: Context): PrefsManager {
            if (instance == null) {
                instance = PrefsManager(context)
            }
            return instance!!
        }
    }
}
