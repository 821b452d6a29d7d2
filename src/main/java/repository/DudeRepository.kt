package repository

import adconfig.model.CampaignResponse
import adconfig.model.DudeListResponse
import android.content.Context
import app.util.PrefsManager
import com.google.gson.Gson

/**
 * The ad helper's stored promotions, as its start-up tasks keep them in its preferences: the
 * owner campaigns (TOOP_MAX) and the list of apps to suggest (KEY_AppsForApp).
 */
object DudeRepository {

    /**
     * A read that finds nothing leaves this null, so the next load reads the preferences again.
     */
    private var apps: DudeListResponse? = null

    /**
     * This is not cached, so each call parses the stored JSON again.
     */
    fun read(context: Context): CampaignResponse? = stored(context, "TOOP_MAX", CampaignResponse::class.java)

    /** Reads the stored list of apps to suggest into memory. */
    fun prepare(context: Context?) {
        // A null context sets the cache to null rather than keeping an earlier list.
        apps = context?.let { stored(it, "KEY_AppsForApp", DudeListResponse::class.java) }
    }

    fun load(context: Context?): DudeListResponse? {
        if (apps == null) prepare(context)
        return apps
    }

    private fun <T> stored(context: Context, key: String, type: Class<T>): T? {
        val json = PrefsManager.getInstance(context).prefs.getString(key, "")
        // An absent or empty value gives null, but malformed JSON throws from Gson.
        return if (json.isNullOrEmpty()) null else Gson().fromJson(json, type)
    }
}
