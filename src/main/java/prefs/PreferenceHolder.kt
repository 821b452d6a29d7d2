package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings (dark mode, the accepted privacy policy, status-bar time, mobile, wifi and
 * battery levels), kept in one SharedPreferences file.
 */
class PreferenceHolder private constructor(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The dark look that Settings switches on. */
    fun isDarkMode(): Boolean = prefs.getBoolean("Key_DarkMode", false)

    companion object {
        private const val FILE_NAME = "settings"

        @JvmStatic
        fun getInstance(context: Context): PreferenceHolder = PreferenceHolder(context)
    }
}
