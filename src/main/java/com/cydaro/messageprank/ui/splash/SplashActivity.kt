/*
 * Runs the launch screen. It applies the saved dark-mode setting, stores the current hour and
 * minute under "time" for SettingFragment's time row, and then plays the logo and text animations.
 * When the logo animation ends, it opens MainActivity and finishes itself. Back presses are
 * swallowed, so the user cannot leave while the animation plays.
 */
package com.cydaro.messageprank.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import app.databinding.LogoBaseBinding
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import prefs.PreferenceHolder
import java.util.Calendar

class SplashActivity : AppCompatActivity() {
    private var binding: LogoBaseBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // The night mode is set before super.onCreate, so the activity is first created with the
        // chosen theme.
        if (PreferenceHolder.getInstance(this)!!.isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        val preferences = PreferenceHolder.getInstance(this)
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY is on a 24-hour clock (0 to 23), so 3 pm reads as 15.
        val hours = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        val currentTime = "${"".format(hours)}:${"".format(minutes)}"
        // apply() writes to disk asynchronously, but later reads of the same preferences see the
        // new value at once.
        preferences!!.prefs.edit().putString("time", currentTime).apply()
        val animation = AnimationUtils.loadAnimation(this, R.anim.splash_animation)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            // Only the logo animation's end starts navigation; the text animation is not awaited.
            // finish() takes the splash off the back stack, so pressing back in MainActivity does
            // not return here.
            override fun onAnimationEnd(animation: Animation?) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding!!.logo.startAnimation(animation)
        val textAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_text_animation)
        binding!!.splashText.startAnimation(textAnimation)
    }

    /**
     * The empty body with no super call leaves system back with no effect on this screen. The
     * annotation silences the lint check for the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }
}
