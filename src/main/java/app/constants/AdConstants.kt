package app.constants

import com.cydaro.imessageprank.R

/**
 * The ad helper's endpoints for its owner campaigns and its tracking post (hidden): placeholders,
 * paths under ApiConstants.BASE_URL.
 */
object AdConstants {
    /**
     * A var, so it can be set at run time before the campaign requests go out.
     */
    @JvmField
    var toopKey = "YOUR_TOOP_KEY"

    /**
     * Also a var, so it can be set before the tracking post.
     */
    @JvmField
    var trackingKey = "YOUR_TRACKING_KEY"

    /** The colours (resource ids) the owner ads pick their action buttons' tint from. */
    @JvmField
    val colors = intArrayOf(
        R.color.ad_button_blue,
        R.color.ad_button_green,
        R.color.ad_button_orange,
        R.color.ad_button_red,
        R.color.ad_button_purple
    )
}
