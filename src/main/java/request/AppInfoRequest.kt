package request

import android.content.Context

/**
 * A request for the app's information from its server, and who hears the reply.
 */
class AppInfoRequest(val context: Context, val listener: Listener) {
    /**
     * AppInfoCallback calls exactly one of these for each reply or failure.
     */
    interface Listener {
        fun onSuccess(json: String)

        fun onError(error: String)
    }
}
