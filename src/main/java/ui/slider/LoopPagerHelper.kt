/*
 * Drives card effects on a ViewPager as the user swipes. On each scroll it raises the elevation of
 * the card that is leaving and the card that is arriving in step with the offset. In enlarged mode
 * it also sets their scale. Card views and the base elevation come from SliderPagerAdapter.
 * setEnlarged animates the current card between normal and 1.1x size when the mode flips. The
 * helper registers itself as the page-change listener when created, and its PageTransformer and
 * other listener methods do nothing.
 */
package ui.slider

import android.view.View
import androidx.viewpager.widget.ViewPager

class LoopPagerHelper(private val pager: ViewPager, private val adapter: SliderPagerAdapter) :
    ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    /**
     * Offset seen in the previous scroll callback; comparing it with the new one gives the swipe
     * direction.
     */
    private var lastOffset = 0f
    private var enlarged = false
    fun setEnlarged(enlarged: Boolean) {
        // Only a real change of mode animates; passing the current value again just stores it.
        if (this.enlarged && !enlarged) {
            val card = adapter.getCardViewAt(pager.currentItem)
            if (card != null) {
                card.animate().scaleY(1f)
                card.animate().scaleX(1f)
            }
        } else if (!this.enlarged && enlarged) {
            val card = adapter.getCardViewAt(pager.currentItem)
            if (card != null) {
                card.animate().scaleY(1.1f)
                card.animate().scaleX(1.1f)
            }
        }
        this.enlarged = enlarged
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val defaultElevation = adapter.elevation
        val realCurrentPosition: Int
        val nextPosition: Int
        val baseElevation: Float = defaultElevation
        val currentElevation: Float
        val nextElevation: Float
        val realOffset: Float
        val goingLeft = lastOffset > positionOffset

        // If we're going backwards, onPageScrolled receives the last position
        // instead of the current one
        if (goingLeft) {
            // Example: swiping from page 3 back toward 2 gives position 2 and offset 0.7, so the
            // current page is 3, the next is 2 and realOffset is 0.3.
            realCurrentPosition = position + 1
            nextPosition = position
            realOffset = 1 - positionOffset
        } else {
            nextPosition = position + 1
            realCurrentPosition = position
            realOffset = positionOffset
        }

        // Avoid crash on overscroll
        if (nextPosition > adapter.count - 1
            || realCurrentPosition > adapter.count - 1
        ) {
            return
        }

        // Each card's elevation moves between the default elevation and 8 times it.
        currentElevation = baseElevation + 7 * baseElevation * (1 - realOffset)
        // Example: with base 2 and realOffset 0.25, current gets 2 + 14 * 0.75 = 12.5 and next
        // gets 2 + 14 * 0.25 = 5.5.
        nextElevation = baseElevation + 7 * baseElevation * realOffset
        val current = adapter.getCardViewAt(realCurrentPosition)

        // Avoid crash on cards being null. If this happens, we really
        // don't want the elevation change
        if (current != null) {
            if (enlarged) {
                // The leaving card shrinks from 1.1 to 1.0 while the arriving card grows from 1.0
                // to 1.1.
                val scale = ((1 - realOffset) * 0.1 + 1).toFloat()
                current.scaleX = scale
                current.scaleY = scale
            }
            current.cardElevation = currentElevation
        }
        val next = adapter.getCardViewAt(nextPosition)
        if (next != null) {
            if (enlarged) {
                val scale = (realOffset * 0.1 + 1).toFloat()
                next.scaleX = scale
                next.scaleY = scale
            }
            next.cardElevation = nextElevation
        }
        // Stored only after a full update, so an early return on overscroll keeps the old offset.
        lastOffset = positionOffset
    }

    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun transformPage(page: View, position: Float) {}

    init {
        pager.addOnPageChangeListener(this)
    }
}
