package viewutil

import android.content.Context

/**
 * calculateSpanCount rounds to nearest: 1080 px over 400 px is 2.7, which gives 3 cells narrower
 * than itemWidth.
 */
object ViewUtils {
    /** How many cells of [itemWidth] pixels fit the screen's width, at least one. */
    fun calculateSpanCount(context: Context, itemWidth: Int): Int =
        maxOf(1, Math.round(context.resources.displayMetrics.widthPixels.toFloat() / itemWidth))
}
