/*
 * Runs the main menu screen: it wires its buttons to two shared listener classes, makes back show
 * the main activity's rate dialog with a native ad, and on every resume fills a footer with one
 * entry loaded from DudeRepository. The footer is hidden when no data loads, the picked entry is
 * null, or anything in that block throws. Tapping the footer or its action button opens the
 * entry's url after placeholder substitution in openSource, and a themed native ad is bound after
 * the footer logic.
 */
package com.cydaro.messageprank.ui.screen.menu

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.cydaro.imessageprank.R
import com.helper.data.model.DudeModel
import com.squareup.picasso.Picasso
import app.databinding.AbstractAdsBinding
import app.util.AppUtils
import app.util.RandomUtil
import repository.DudeRepository
import ads.bridge.NativeAdRequest
import theme.ThemeMode
import base.BaseBindingFragment
import prefs.PreferenceHolder
import menu.MenuShareClickListener
import menu.MenuNavClickListener

class MenuFragment : BaseBindingFragment<AbstractAdsBinding>() {
    companion object {
        /**
         * Base offset for the listener indices below and lower bound of the random footer pick.
         */
        const val defaultIndex = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_menu

    override fun setupListeners() {
        binding.lifecycleOwner = this
        // Buttons that share a listener class differ only by the index passed with this fragment,
        // so changing these offsets changes which handler index each button triggers.
        binding.startButton.setOnClickListener(MenuShareClickListener(this, defaultIndex))
        binding.settingButton.setOnClickListener(MenuNavClickListener(this, defaultIndex))
        binding.shareButton.setOnClickListener(MenuShareClickListener(this, defaultIndex + 2))
        binding.rateButton.setOnClickListener(MenuShareClickListener(this, defaultIndex + 1))
        binding.policyButton.setOnClickListener(MenuNavClickListener(this, defaultIndex + 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from creation and owned by the fragment, so back on this screen always shows the
        // rate dialog instead of leaving; a null mainActivity or rateDialog throws here.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mainActivity!!.rateDialog!!.run {
                    dialog.show()
                    // Inside run the rate dialog is the receiver, so unqualified names resolve
                    // first to its members before the fragment's.
                    binding!!.nativeAdsLayout.bindAd(
                        NativeAdRequest(2)
                            .apply { setThemeMode(params.theme) }
                    )
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onResume() {
        super.onResume()
        try {
            // Loaded again on every resume, so each return to the menu can show a different random
            // entry.
            val dudeModel = DudeRepository.load(context)
            if (dudeModel != null && !dudeModel.items.isNullOrEmpty()) {
                requireView().findViewById<ConstraintLayout>(R.id.footer).visibility = View.VISIBLE
                // Bounds passed are defaultIndex and the last index, for example 0 and 2 for three
                // items; a null entry at that index hides the footer.
                when (val item = dudeModel.items!![RandomUtil.randomInt(defaultIndex, dudeModel.items!!.size - 1)]){
                    null -> {
                        requireView().findViewById<ConstraintLayout>(R.id.footer).visibility = View.GONE
                    }
                    else -> {
                        requireView().findViewById<ConstraintLayout>(R.id.footer).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.description).text = item.randomShortDescription
                        requireView().findViewById<TextView>(R.id.title).text = item.randomTitle
                        // A null or empty icon loads the placeholder directly; otherwise the
                        // placeholder also shows while loading and on error.
                        if (item.smallIcon.isNullOrEmpty()){
                            Picasso.get().load(R.drawable.ic_placeholding).into(requireView().findViewById<ImageView>(R.id.icon))
                        }else{
                            Picasso.get().load(item.smallIcon)
                                .placeholder(R.drawable.ic_placeholding)
                                .error(R.drawable.ic_placeholding)
                                .into(requireView().findViewById<ImageView>(R.id.icon))
                        }

                        // Both listeners are replaced on each resume, so they always open the
                        // entry currently shown.
                        requireView().findViewById<TextView>(R.id.myButtonAction).setOnClickListener {
                            openSource(item)
                        }
                        requireView().findViewById<ConstraintLayout>(R.id.footer).setOnClickListener {
                            openSource(item)
                        }
                    }
                }
            }else{
                requireView().findViewById<ConstraintLayout>(R.id.footer).visibility = View.GONE
            }
        } catch (e: Exception) {
            requireView().findViewById<ConstraintLayout>(R.id.footer).visibility = View.GONE
        }


        binding.nativeAdsLayout.bindAd(
            NativeAdRequest(2)
                .apply { setThemeMode(if(PreferenceHolder.getInstance(requireContext()).isDarkMode()) ThemeMode.Dark else ThemeMode.Light) }
        )
    }

    /**
     * For example a url "x?s={SOURCE}&t={ADS_TYPE}" opens as "x?s=1&t=native"; a null url throws
     * at the !!.
     */
    fun openSource(item: DudeModel) {
        AppUtils.openLink(
            requireContext(), item.url!!.replace("{SOURCE}","1")
                .replace("{ADS_TYPE}", "native")
        )
    }
}
