/*
 * Hosts one of two ad fragments, SliderFragment or StyleAdFragment, chosen at random in onCreate,
 * and passes it the launch extras. Unlike DudeActivity, it reports onAdFinished(true) to the
 * application's adCallback in onDestroy, and only when "SOURCE" is 1. It also clears the
 * application's isAdShowing flag there on every teardown, however the screen was closed.
 */
package com.helper.ui.screen.owner

import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.cydaro.imessageprank.R

import app.util.RandomUtil

import app.application.SmartApplication

import app.ads.ui.SliderFragment
import app.ads.ui.StyleAdFragment

import app.base.BaseActivity

class UtilizeActivity : BaseActivity() {

    @JvmField
    var launchExtras: Bundle? = null

    @JvmField
    var transaction: FragmentTransaction? = null

    @JvmField
    var source: Int = 1

    lateinit var fragmentManager: FragmentManager

    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_utilize)
        fragmentManager = supportFragmentManager

        // Get launch extras
        launchExtras = intent.extras
        // Leaving through the dispatcher without extras keeps source at 1, so onDestroy still
        // reports the ad finished.
        if (launchExtras == null) {
            onBackPressedDispatcher.onBackPressed()
            return
        }
        source = launchExtras!!.getInt("SOURCE")

        transaction = fragmentManager.beginTransaction()

        // random number
        val page = RandomUtil.randomInt(0, 3)

        // Values 0 and 2 pick SliderFragment, and 1 and 3 pick StyleAdFragment; each branch
        // replaces R.id.content with no transition.
        when(page) {
            0 -> {
                val frag = SliderFragment()
                frag.arguments = launchExtras
                transaction!!.replace(R.id.content, frag)
                transaction!!.setTransition(FragmentTransaction.TRANSIT_NONE)
                transaction!!.commit()
            }
            1 -> {
                val frag = StyleAdFragment()
                frag.arguments = launchExtras
                transaction!!.replace(R.id.content, frag)
                transaction!!.setTransition(FragmentTransaction.TRANSIT_NONE)
                transaction!!.commit()
            }
            2 -> {
                val frag = SliderFragment()
                frag.arguments = launchExtras
                transaction!!.replace(R.id.content, frag)
                transaction!!.setTransition(FragmentTransaction.TRANSIT_NONE)
                transaction!!.commit()
            }
            3 -> {
                val frag = StyleAdFragment()
                frag.arguments = launchExtras
                transaction!!.replace(R.id.content, frag)
                transaction!!.setTransition(FragmentTransaction.TRANSIT_NONE)
                transaction!!.commit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the inherited enabled flag is set, each resume acts as a back press and closes the
        // screen, which then runs onDestroy.
        if (enabled) onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        val app = application as SmartApplication

        // Running this in onDestroy means the report goes out however the activity ends, whether
        // by back, by the enabled check, or by the system.
        if (source == 1) {
            val callback = app.adCallback
            callback?.onAdFinished(true)
        }
        // Cleared whatever the source, so the application no longer sees an ad as showing after
        // this screen is gone.
        app.isAdShowing = false
    }
}
