/*
 * Hosts FullHtmlFragment and passes it the launch extras unchanged. The "SOURCE" extra decides
 * what a back press reports: with source 1, the application's adCallback is told the ad finished
 * before back handling goes on.
 */
package com.helper.ui.screen.owner

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.cydaro.imessageprank.R

import app.application.SmartApplication

import app.ads.ui.FullHtmlFragment

import app.base.BaseActivity

class DudeActivity : BaseActivity() {

    @JvmField
    var launchExtras: Bundle? = null

    @JvmField
    var transaction: FragmentTransaction? = null

    @JvmField
    var source = 1

    lateinit var fragmentManager: FragmentManager

    /**
     * Fires onAdFinished(true) on every back press made while source is 1.
     */
    override fun onBackPressed() {
        val app = application as SmartApplication

        if (source == 1) {
            val callback = app.adCallback
            callback?.onAdFinished(true)
        }
        this.onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_utilize)
        fragmentManager = supportFragmentManager

        // Get launch extras
        launchExtras = intent.extras
        if (launchExtras == null) {
            // source is still the default 1 here, so a launch without extras still reports the ad
            // as finished.
            onBackPressed()
            return
        }
        source = launchExtras!!.getInt("SOURCE")

        transaction = fragmentManager.beginTransaction()

        val frag = FullHtmlFragment()
        frag.arguments = launchExtras
        transaction!!.replace(R.id.content, frag)
        transaction!!.setTransition(FragmentTransaction.TRANSIT_NONE)
        transaction!!.commit()
    }

    override fun onResume() {
        super.onResume()
        // When the inherited enabled flag is set, each resume immediately acts as a back press.
        if (enabled) onBackPressed()
    }
}
