/*
 * Shows a staged audio-call screen: initViews puts the caller name from the navigation arguments
 * on screen, then either paints a solid black background or loads the picture at the background
 * URI and blurs it into the background view. The duration label, the back button and six capture
 * views all share the fragment's one onClick. In that handler, capture views ask the hosting
 * activity to store and save, the duration label opens a time picker, and any other id navigates
 * up.
 */
package com.cydaro.messageprank.ui.screen.audiocall

import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.navigation.fragment.navArgs
import args.AudioCallArgs
import base.BaseBindingFragment
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.mainactivity.MainActivity
import app.databinding.AudioCallBaseBinding
import app.dialog2.ActionClickListener
import app.dialog2.TimePickerSheet
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import jp.wasabeef.blurry.Blurry

/**
 * Implementing View.OnClickListener lets every registered view share the single onClick below,
 * which tells them apart by view id.
 */
class AudioCallFragment : BaseBindingFragment<AudioCallBaseBinding>(), View.OnClickListener {

    private val args: AudioCallArgs by navArgs()

    override fun getLayoutId(): Int {
        return R.layout.fragment_audio_call
    }

    override fun initViews() {

        binding!!.nameText.text = args.name()

        val chatBackground = args.backgroundUri()
        // A null URI means no picture was chosen, so the background is a plain colour and nothing
        // is decoded.
        if (chatBackground == null) {
            // just use default background
            binding!!.backgroundImage.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.md_black_1000
                )
            )
        } else {
            // If the picture at the URI can't be read or decoded, the exception is only printed
            // and the background keeps whatever the layout gives it.
            try {
                val bitmap = MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver,
                    Uri.parse(chatBackground)
                )
                val context = context
                View(context).tag = "a"
                // Sampling 6 shrinks the bitmap sixfold before the radius-20 blur, and the overlay
                // is dark grey at alpha 210 of 255, about 82 percent opaque.
                val blurOptions = Blurry.with(context).apply {
                    radius(20)
                    sampling(6)
                    color(Color.argb(210, 30, 30, 30))
                }
                // blur the chosen picture into the background view
                blurOptions.async().from(bitmap).into(binding!!.backgroundImage)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Status bar clicks go to ActionClickListener rather than to this fragment's onClick.
        binding!!.statusBar.setOnClickListener(ActionClickListener(this))

        binding!!.apply {
            audioCallDuration.setOnClickListener(this@AudioCallFragment)
            backButton.setOnClickListener(this@AudioCallFragment)
            capture1.setOnClickListener(this@AudioCallFragment)
            capture2.setOnClickListener(this@AudioCallFragment)
            capture3.setOnClickListener(this@AudioCallFragment)
            capture4.setOnClickListener(this@AudioCallFragment)
            capture5.setOnClickListener(this@AudioCallFragment)
            capture6.setOnClickListener(this@AudioCallFragment)
        }
    }

    override fun onClick(v: View) {

        when (v.id) {
            R.id.capture1,
            R.id.capture2,
            R.id.capture3,
            R.id.capture4,
            R.id.capture5,
            R.id.capture6 -> {
                // All six capture views trigger the same call with a null argument.
                mainActivity!!.storeBitmapAndSave(null)
            }
            R.id.audioCallDuration -> {
                TimePickerSheet(
                    onTimeSetListener = object :
                        TimePickerSheet.OnTimeSetListener {
                        override fun onTimeSet(hourOfDay: Int, minute: Int) {
                            // Both fields are zero-padded to two digits, so hour 9 and minute 5
                            // show as "09:05".
                            binding!!.audioCallDuration.text = "${
                                String.format(
                                    "%02d",
                                    hourOfDay
                                )
                            }:${
                                String.format(
                                    "%02d",
                                    minute
                                )
                            }"
                        }
                    })
                    .show(requireActivity().supportFragmentManager, "PickTime")
            }
            else -> {
                // Only the back button reaches this branch among the registered views, so it
                // returns to the previous destination.
                Navigation.findNavController(binding!!.backButton).navigateUp()
            }
        }
    }
}
