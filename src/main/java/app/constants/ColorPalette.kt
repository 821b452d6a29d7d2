package app.constants

import com.cydaro.imessageprank.R

/**
 * The ad helper's endpoints for its owner campaigns and its tracking post (hidden): placeholders,
 * paths under ApiConstants.BASE_URL.
 */
object ColorPalette {
    @JvmField
    var toopKey = "YOUR_TOOP_KEY"

    @JvmField
    var trackingKey = "YOUR_TRACKING_KEY"

    /** The colours the slider's action buttons take, one at random per page. */
    @JvmField
    val colors = intArrayOf(R.color.colorAccent, R.color.delete_red, R.color.call_background)
}
