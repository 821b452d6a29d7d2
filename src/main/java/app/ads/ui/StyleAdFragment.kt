/*
 * Shows one randomly chosen campaign as a full-screen card, using one of two layouts picked once
 * in onCreate. initViews inflates that layout into rootFrame and tints the action button with a
 * random color. It then binds the views and fills them through loadData. A configuration change
 * runs initViews again with the same layout and campaign. A tap on the action button or the root
 * view opens the campaign URL with source and ad type filled in; the close button sends a back
 * press.
 */
package app.ads.ui

import android.content.res.Configuration
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.constants.AdConstants
import androidx.core.content.ContextCompat
import com.cydaro.imessageprank.R
import com.squareup.picasso.Picasso
import app.util.AppUtils
import app.util.RandomUtil

class StyleAdFragment : AdBaseFragment(), View.OnClickListener {

    /**
     * Stays -1 until loadData picks a campaign; the pick is kept across view rebuilds.
     */
    private var itemIndex = -1
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var ratingBar: RatingBar
    private lateinit var iconView: ImageView
    private lateinit var imageView: ImageView
    private lateinit var actionButton: Button
    /**
     * Index into layoutIds, chosen in onCreate, which runs before onCreateView, so initViews
     * always has a layout.
     */
    private var styleIndex = 0
    val layoutIds = intArrayOf(R.layout.fragment_style_4_1, R.layout.fragment_style_4_2)

    override fun loadData() {
        if (itemIndex == -1) {
            val list = adData!!.campaigns!!
            itemIndex = RandomUtil.randomInt(0, list.size - 1)
        }
        val list = adData!!.campaigns!!
        // Writes every lateinit view, so it may run only after initViews has bound them; otherwise
        // Kotlin throws UninitializedPropertyAccessException.
        actionButton.text = list[itemIndex].actionButton
        titleView.text = list[itemIndex].randomTitle
        descriptionView.text = list[itemIndex].randomShortDescription
        ratingBar.rating = list[itemIndex].rate
        // A 0.1 step lets a rate such as 4.3 show as a partial star instead of being rounded to a
        // half or whole star.
        ratingBar.stepSize = 0.1f
        Picasso.get()
            .load(list[itemIndex].smallIcon)
            .placeholder(R.drawable.ic_placeholding)
            .error(R.drawable.ic_placeholding)
            .into(iconView, null)

        Picasso.get()
            .load(list[itemIndex].featureBanner)
            .placeholder(R.drawable.ic_placeholding)
            .error(R.drawable.ic_placeholding)
            .into(imageView, null)
    }

    private fun initViews() {
        rootFrame!!.removeAllViews()
        val mainView =
            rootInflater!!.inflate(layoutIds[styleIndex], null, false)
        imageView = mainView.findViewById(R.id.myImageViewbg)
        val closeButton = mainView.findViewById<View>(R.id.myButtonClose)
        closeButton.setOnClickListener(this)
        actionButton = mainView.findViewById(R.id.myButtonAction)
        actionButton.setOnClickListener(this)
        val root = mainView.findViewById<View>(R.id.root)
        root.setOnClickListener(this)
        // From Android Q the BlendModeColorFilter API is used; older versions use setColorFilter
        // with PorterDuff. Both use SRC_ATOP, which colors only the button's opaque pixels and so
        // keeps its shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            actionButton.background.colorFilter = BlendModeColorFilter(
                ContextCompat.getColor(
                    requireContext(), AdConstants.colors[RandomUtil.randomInt(
                        0, AdConstants.colors.size - 1
                    )]
                ), BlendMode.SRC_ATOP
            )
        } else {
            actionButton.background.setColorFilter(ContextCompat.getColor(
                requireContext(),AdConstants.colors[RandomUtil.randomInt(
                    0, AdConstants.colors.size - 1
                )]), PorterDuff.Mode.SRC_ATOP
            )
        }
        titleView = mainView.findViewById(R.id.myTextViewTitle)
        descriptionView = mainView.findViewById(R.id.myTextViewDes)
        ratingBar = mainView.findViewById(R.id.ratingBar)
        ratingBar.stepSize = 0.1f
        iconView = mainView.findViewById(R.id.myImageViewIcon)

        // The views above are bound first because loadData writes to them.
        if (adData == null || adData!!.campaigns.isNullOrEmpty()) onEmptyData()
        else loadData()
        rootFrame!!.addView(mainView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleIndex = RandomUtil.randomInt(0, layoutIds.size - 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        rootFrame = FrameLayout(requireActivity())
        rootInflater = inflater
        initViews()
        return rootFrame
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.myButtonClose -> activity!!.onBackPressed()
            R.id.myButtonAction, R.id.root -> {
                // loadData has already set itemIndex when the views were built; the campaign's url
                // must be non-null, or the !! throws.
                val list = adData!!.campaigns!!
                // For example, a template ending in src={SOURCE}&type={ADS_TYPE} ends in src=
                // followed by adSource, then &type=full.
                val url = list[itemIndex].url!!
                    .replace("{SOURCE}", "$adSource")
                    .replace("{ADS_TYPE}", "full")
                hostActivity!!.enabled = true
                AppUtils.openLink(
                    requireContext(), url
                )
            }
            else -> {

            }
        }
    }

    /**
     * styleIndex and itemIndex survive the rebuild, so the same layout and campaign return, though
     * the button tint is drawn at random again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initViews()
    }
}
