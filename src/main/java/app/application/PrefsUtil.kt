/*
 * Writes one string preference synchronously through commit, blocking until stored.
 */
package app.application

import android.content.SharedPreferences

object PrefsUtil {
    fun save(prefs: SharedPreferences, key: String, value: String?) {
        prefs.edit().putString(key, value).commit()
    }
}
