package app.ads.ui

import androidx.viewpager.widget.ViewPager

/** Follows the slider's page: the backdrop becomes the banner of the page now shown. */
class SliderPageListener(private val fragment: SliderFragment) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        // currentPage is set before loadBackground, so the backdrop is drawn for the newly
        // selected page.
        fragment.currentPage = position
        fragment.loadBackground()
    }
}
