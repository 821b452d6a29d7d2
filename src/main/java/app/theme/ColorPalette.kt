package app.theme

import com.cydaro.imessageprank.R

/** The colours (resource ids) the owner ads pick their action buttons' tint from. */
object ColorPalette {
    @JvmField
    val colors = intArrayOf(
        R.color.ad_button_blue,
        R.color.ad_button_green,
        R.color.ad_button_orange,
        R.color.ad_button_red,
        R.color.ad_button_purple
    )
}
