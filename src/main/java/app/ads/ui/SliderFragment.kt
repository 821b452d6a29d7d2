/*
 * Shows up to six campaigns in an enlarged view pager over a blurred banner background.
 * onCreateView makes a FrameLayout that initViews clears and refills. A configuration change
 * therefore rebuilds the whole view tree but keeps the picked items. loadData picks the items
 * once, wires the adapter, pager helpers and page listener, then draws the background for the
 * current page. loadBackground reads items[currentPage], so currentPage must stay a valid index
 * into items.
 */
package app.ads.ui

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import blur.BlurUtil
import blurconfig.ShadowOptions
import com.cydaro.imessageprank.R
import com.helper.data.model.DudeModel
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import ui.slider.LoopPagerHelper
import ui.slider.SliderPagerAdapter
import app.util.RandomUtil

class SliderFragment : AdBaseFragment(), View.OnClickListener {

    private lateinit var viewPager: ViewPager
    /**
     * Index into items used by loadBackground; it is reset to 0 each time the pager is rebuilt.
     */
    var currentPage = 0
    private lateinit var adapter: SliderPagerAdapter
    private lateinit var pagerHelper: LoopPagerHelper
    /**
     * A second LoopPagerHelper instance, separate from pagerHelper, is installed as the page
     * transformer.
     */
    private lateinit var pageTransformer: LoopPagerHelper
    private lateinit var backgroundView: ImageView
    private lateinit var backgroundLayout: RelativeLayout
    private val maxSlides = 6
    /**
     * Filled only on the first loadData, so rebuilds after a configuration change show the same
     * slides.
     */
    private var items = mutableListOf<DudeModel>()

    override fun loadData() {
        if (items.isEmpty()) {
            val list = adData!!.campaigns!!
            // Takes a contiguous window of maxSlides campaigns. For example, with 10 campaigns the
            // start bound is 4, and a start of 4 takes indices 4 to 9, so the window stays inside
            // the list.
            if (list.size > maxSlides) {
                val randomIndex = RandomUtil.randomInt(0, list.size - maxSlides)
                for (j in randomIndex until randomIndex + maxSlides) {
                    items.add(list[j])
                }
            } else {
                // An empty list sends a back press to the host.
                if (list.size == 0) hostActivity!!.onBackPressed()
                items.addAll(list)
            }
        }
        adapter = SliderPagerAdapter(requireActivity(), items)
        viewPager.adapter = adapter
        pagerHelper = LoopPagerHelper(viewPager, adapter)
        pageTransformer = LoopPagerHelper(viewPager, adapter)
        pagerHelper.setEnlarged(true)
        pageTransformer.setEnlarged(true)
        // Passing false keeps the pages' normal drawing order.
        viewPager.setPageTransformer(false, pageTransformer)
        // Each loadData adds a listener to the view pager that the preceding initViews just
        // inflated.
        viewPager.addOnPageChangeListener(SliderPageListener(this))
        currentPage = 0
        loadBackground()
    }

    private fun initViews() {
        // Clearing rootFrame first lets initViews run again without stacking layouts.
        rootFrame!!.removeAllViews()
        val mainView =
            rootInflater!!.inflate(R.layout.fragment_slider, null, false)
        viewPager = mainView.findViewById(R.id.viewPage)
        backgroundView = mainView.findViewById(R.id.myImageViewbg)
        backgroundLayout = mainView.findViewById(R.id.root)
        val closeButton: View = mainView.findViewById(R.id.myButtonClose)
        closeButton.setOnClickListener(this)
        currentPage = 0
        if (adData == null || adData!!.campaigns.isNullOrEmpty()) onEmptyData()
        else loadData()
        rootFrame!!.addView(mainView)
    }

    fun loadBackground() {
        // The placeholder goes onto backgroundLayout. Once loaded, the same bitmap becomes both
        // the sharp layout background and the blurred, dimmed image in backgroundView.
        Picasso.get().load(items[currentPage].largeBanner)
            .error(R.drawable.bg_loading_full_white)
            .placeholder(R.drawable.bg_loading_full_white)
            .into(object : Target {
                override fun onPrepareLoad(placeHolderDrawable: Drawable) {
                    backgroundLayout.background = placeHolderDrawable
                }

                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    // A recycled bitmap cannot be drawn or blurred, so it is skipped, as is a
                    // banner that arrives after the slider was closed.
                    if (!bitmap.isRecycled && isAdded) {
                        backgroundLayout.background =
                            BitmapDrawable(resources, bitmap)
                        BlurUtil.BitmapComposer(
                            requireContext(),
                            bitmap,
                            ShadowOptions().apply {
                                // Blur radius 10 on a bitmap downscaled by 8, dimmed with the
                                // md_black_1000_50 color.
                                radius = 10
                                downScale = 8
                                dimColor = ContextCompat.getColor(requireContext(), R.color.md_black_1000_50)
                            },
                            true,
                            null
                        ).into(backgroundView)
                    }
                }

                // A failed load leaves the placeholder as the background.
                override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {

                }

            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This FrameLayout stays the fragment's root across rebuilds; only its child view changes.
        rootFrame =
            FrameLayout(activity!!)
        rootInflater = inflater
        initViews()
        return rootFrame
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.myButtonClose -> activity!!.onBackPressed()
            else -> {

            }
        }
    }

    /**
     * Reinflates with the new configuration's resources; items persist, so the same slides return
     * starting at page 0.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initViews()
    }
}
