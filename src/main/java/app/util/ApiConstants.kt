package app.util

object ApiConstants {
    @JvmField
    var BASE_URL = "http://api.promo.example/apps"

    @JvmField
    var SIGN_KEY = "YOUR_SIGN_KEY"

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
