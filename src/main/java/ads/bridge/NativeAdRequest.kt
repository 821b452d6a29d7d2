package ads.bridge

import theme.ThemeMode

/**
 * What a native ad view is asked for: its template type and the colours (colour resource ids)
 * of its parts, set for the app's light or dark look.
 */
class NativeAdRequest(val type: Int = 1) {
    var backgroundColor = android.R.color.white
    var primaryColor = android.R.color.black
    var sponsoredColor = android.R.color.holo_orange_dark
    var secondaryColor = android.R.color.darker_gray
    var tertiaryColor = android.R.color.darker_gray
    var ctaColor = android.R.color.holo_blue_dark

    /**
     * Any mode but Light gets the dark set. secondaryColor and tertiaryColor keep their values in
     * both modes; only these four follow the mode.
     */
    fun setThemeMode(mode: ThemeMode) {
        val light = mode == ThemeMode.Light
        backgroundColor = if (light) android.R.color.white else android.R.color.black
        primaryColor = if (light) android.R.color.black else android.R.color.white
        sponsoredColor = if (light) android.R.color.holo_orange_dark else android.R.color.holo_orange_light
        ctaColor = if (light) android.R.color.holo_blue_dark else android.R.color.holo_blue_light
    }
}
