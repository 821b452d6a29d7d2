package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings (dark mode, the accepted privacy policy, status-bar time, mobile, wifi and
 * battery levels), kept in one SharedPreferences file.
 */
class PreferenceHolder private constructor(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The same preferences, under the names the screens read. */
    @JvmField
    val preferences: SharedPreferences = prefs
    @JvmField
    val sharedPreferences: SharedPreferences = prefs

    /** The dark look that Settings switches on. */
    fun isDarkMode(): Boolean = prefs.getBoolean("Key_DarkMode", false)

    companion object {
        private const val FILE_NAME = "settings"

        @JvmStatic
        fun instance(context: Context): PreferenceHolder = PreferenceHolder(context)

        @JvmStatic
        fun getInstance(context: Context): PreferenceHolder = instance(context)
    }
}
