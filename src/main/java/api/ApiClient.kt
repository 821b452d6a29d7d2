package api

import com.vallavo.lightingpre.network.RemoteServices
import okhttp3.OkHttpClient

/**
 * The shared client of the app's server, which its first caller sets up.
 */
class ApiClient {
    var httpClient: OkHttpClient? = null
    var service: RemoteServices? = null

    companion object {
        /**
         * Null until a caller sets it; nothing here creates it.
         */
        var instance: ApiClient? = null
    }
}
