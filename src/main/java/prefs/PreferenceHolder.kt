package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings (status-bar time, mobile, wifi and battery levels), kept in one
 * SharedPreferences file.
 */
class PreferenceHolder private constructor(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val FILE_NAME = "settings"

        @JvmStatic
        fun instance(context: Context): PreferenceHolder = PreferenceHolder(context)
    }
}
