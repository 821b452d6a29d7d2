/*
 * Pages through a list of DudeModel cards in a ViewPager. instantiateItem inflates a page and
 * fills its title, description, button text, rating and a banner loaded with Picasso. It tints the
 * button with a random color from AdConstants.colors and stores the page's CardView so
 * LoopPagerHelper can reach it through getCardViewAt; destroyItem clears that entry. The first
 * card's XML elevation becomes the shared base elevation. openAdUrl fills placeholders in a link
 * and opens it.
 */
package ui.slider

import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import app.base.BaseActivity
import app.mediapicker.ClickActionListener
import app.settings.SettingItemClickListener
import app.constants.AdConstants
import app.util.AppUtils
import app.util.RandomUtil
import com.cydaro.imessageprank.R
import com.helper.data.model.DudeModel
import com.squareup.picasso.Picasso

class SliderPagerAdapter(private val context: Context, models: List<DudeModel>?) : PagerAdapter() {
    private val models: List<DudeModel>?
    private val cardViews: MutableList<CardView?> = ArrayList()
    var elevation = 0f
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val layout = `object` as View
        container.removeView(layout)
        // Clearing the entry makes getCardViewAt return null for a removed page, which
        // LoopPagerHelper then skips.
        cardViews[position] = null
    }

    override fun getCount(): Int {
        // A null model list throws here.
        return models!!.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page view itself is the key that instantiateItem returns.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view: View = inflater.inflate(R.layout.page_adapter_slider, container, false)
        // The page is added to the container before it is returned.
        container.addView(view)

        val model = models!![position]

        val title = view.findViewById<TextView>(R.id.myTextViewTitle)
        val des = view.findViewById<TextView>(R.id.myTextViewDes)
        val open = view.findViewById<Button>(R.id.myButtonAction)
        open.text = model.actionButton
        val iconView = view.findViewById<ImageView>(R.id.myImageViewIcon)
        Picasso.get().load(model.featureBanner).apply {
            placeholder(R.drawable.ic_placeholding)
            error(R.drawable.ic_placeholding)
        }.into(iconView)
        title.text = model.randomTitle
        des.text = model.randomShortDescription
        open.setOnClickListener(SettingItemClickListener(this@SliderPagerAdapter, model))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // API 21 and later tint the background; older versions get an SRC_IN color filter
            // instead.
            open.background.setTint(ContextCompat.getColor(context, AdConstants.colors[RandomUtil.randomInt(
                0, AdConstants.colors.size - 1
            )]
            ))
        } else {
            open.background.setColorFilter(
                ContextCompat.getColor(context, AdConstants.colors[RandomUtil.randomInt(
                    0, AdConstants.colors.size - 1
                )]
                ), PorterDuff.Mode.SRC_IN
            )
        }
        view.findViewById<View>(R.id.cardView).setOnClickListener(ClickActionListener(this, model))
        view.findViewById<RatingBar>(R.id.ratingBar).rating = model.rate

        val cv = view.findViewById<CardView>(R.id.cardView)

        // Save the default elevation from the XML once and allow up to 8 times that as max elevation.
        if (elevation == 0f) {
            elevation = cv.cardElevation
        }
        // Example: an XML elevation of 2 gives a maximum of 16, which matches the 8x peak
        // LoopPagerHelper sets.
        cv.maxCardElevation = elevation * 8
        cardViews[position] = cv

        return view
    }

    fun getCardViewAt(position: Int): CardView? {
        return cardViews[position]
    }

    init {
        // A null or empty list leaves cardViews empty.
        if (models != null && models.size > 0) {
            for (x in 0..models.size - 1) {
                cardViews.add(null)
            }
        }
        this.models = models
    }


    fun openAdUrl(link: String?) {
        if (context is BaseActivity) {
            // When the host is a BaseActivity, its enabled flag is set before the link opens.
            context.enabled = true
        }
        // link must be non-null; every {SOURCE} becomes 1 and every {ADS_TYPE} becomes full.
        var linkOut =
            link!!.replace("{SOURCE}", "1").replace("{ADS_TYPE}", "full")
        AppUtils.openLink(context, linkOut)
    }
}
