package app.util

object ApiConstants {
    @JvmField
    var BASE_URL = "http://api.promo.example/apps/"

    @JvmField
    var SIGN_KEY = "YOUR_SIGN_KEY"

    // The endpoints (hidden): paths under BASE_URL, the app's black list and the ad helper's config.
    @JvmField
    var REQUEST_KEY = "YOUR_REQUEST_KEY"

    @JvmField
    var apiKey = "YOUR_API_KEY"

    val sign: String
        get() = SIGN_KEY

    /**
     * Both values are mutable globals, and the setters change them for every later reader.
     */
    fun setBaseUrl(baseUrl: String) {
        BASE_URL = baseUrl
    }

    fun setSignKey(signKey: String) {
        SIGN_KEY = signKey
    }
}
