/*
 * Shows a FaceTime-style screen with a live front-camera preview and a picked caller picture. A
 * capture click hides the card view and takes a picture. The camera listener then decodes it,
 * turns it upright by its EXIF orientation, mirrors it, passes it to
 * mainActivity.storeBitmapAndSave and shows the card again. A caller picture comes through
 * showMediaPicker, which is gated on premium with a disclaimer dialog otherwise, and
 * BlurImageTarget shows it and blurs the strip behind the bottom layout. The camera opens in
 * onResume and is destroyed in onDestroyView. Image and capture clicks act only while the
 * navigation destination is nav_face_time.
 */
package com.cydaro.messageprank.ui.screen.facetime

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.exifinterface.media.ExifInterface
import androidx.navigation.findNavController
import app.dialogs.DialogButtonListener
import app.dialog2.ActionClickListener
import app.databinding.CameraFaceTimeBinding
import app.dialogs.EmptyDialogClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item
import com.cydaro.messageprank.util.App
import com.cydaro.messageprank.util.ColorUtil
import com.makeramen.roundedimageview.RoundedImageView
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import jp.wasabeef.blurry.Blurry
import mediapicker.dialog.MediaPickerDialogFragment
import base.BaseBindingFragment
import com.bumptech.glide.request.target.CustomViewTarget
import java.io.ByteArrayInputStream
import java.io.IOException

class FaceTimeFragment : BaseBindingFragment<CameraFaceTimeBinding>(), View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.fragment_face_time

    override fun initViews() {

        // The status bar uses its own ActionClickListener, so its clicks never reach onClick
        // below.
        binding!!.statusBar.setOnClickListener(ActionClickListener(this))
        // Ties the camera preview to the view's lifecycle, not the fragment's.
        binding!!.cameraView.setLifecycleOwner(viewLifecycleOwner)
        binding!!.cameraView.facing = Facing.FRONT
        binding!!.cameraView.addCameraListener(object : CameraListener(){
            override fun onPictureTaken(result: PictureResult) {
                val bm = BitmapFactory.decodeByteArray(result.data,0,result.data.size)
                val width = bm.width
                val height = bm.height
                val exif = getExif(result.data)
                // A missing tag reads as 0 and falls to the else branch, so the picture is not
                // rotated.
                val orientation = exif!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                val rotationAngle = when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                // Rotate upright by the EXIF orientation and mirror the front camera shot
                val matrix = Matrix()
                matrix.postRotate(rotationAngle.toFloat())
                // The scale comes after the rotation, so the mirror flips the already rotated
                // picture. A 4000 by 3000 shot tagged ROTATE_90 becomes 3000 by 4000 and is then
                // flipped left to right.
                matrix.postScale(-1F, 1F)
                val rotatedBitmap =
                    Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true)

                mainActivity!!.storeBitmapAndSave(rotatedBitmap)
                // Shows the card again, which the capture click hid before taking the picture.
                binding!!.cardView.visibility = View.VISIBLE
            }
        })
        binding!!.faceTimeImage.setOnClickListener(this)
        binding!!.addImage.setOnClickListener(this)
        binding!!.cancelImage.setOnClickListener(this)
        binding!!.captureOne.setOnClickListener(this)
        binding!!.captureTwo.setOnClickListener(this)
        binding!!.captureThree.setOnClickListener(this)
    }

    /**
     * Returns null when the bytes cannot be read as EXIF, after printing the stack trace.
     */
    private fun getExif(data: ByteArray): ExifInterface? {
        val stream = ByteArrayInputStream(data)
        return try {
            ExifInterface(stream)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Shows the picked picture in faceTimeImage and puts a blurred copy of the part behind the
     * bottom layout into botBlurImage.
     */
    class BlurImageTarget(private val fragment: FaceTimeFragment, imageView: RoundedImageView) :
        CustomViewTarget<RoundedImageView, Drawable>(imageView) {
        /**
         * When Glide clears the load, the default avatar takes the picture's place.
         */
        override fun onResourceCleared(drawable: Drawable?) {
            fragment.binding!!.faceTimeImage.setImageResource(R.drawable.ic_default_avatar)
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            val bitmap = ColorUtil.drawableToBitmap(resource)
            // The bitmap is set first so that the drawing cache below captures it.
            fragment.binding!!.faceTimeImage.setImageBitmap(bitmap)
            val view = fragment.binding!!.faceTimeImage
            // The row where the bottom layout starts inside the full-screen image. For example, a
            // 2000 px image with the bottom layout at top 1700 gives 1700.
            val topBlur = fragment.binding!!.botLayout.top
            val height = fragment.binding!!.botLayout.height
            // The cache is copied with createBitmap before it is turned off, so the snapshot stays
            // usable after the cache is dropped.
            view.isDrawingCacheEnabled = true
            val snapshot = Bitmap.createBitmap(view.drawingCache)
            view.isDrawingCacheEnabled = false
            // Cuts a strip as wide as the image and as tall as the bottom layout, starting at
            // topBlur. It must fit inside the snapshot, or createBitmap throws.
            val strip = Bitmap.createBitmap(snapshot, 0, topBlur, view.width, height)
            val target = fragment.binding!!.botBlurImage
            // The blur runs asynchronously with radius 10 and sampling 6 under a dark overlay of
            // alpha 200, so botBlurImage is filled after this method returns.
            Blurry.with(target.context)
                .radius(10)
                .sampling(6)
                .color(Color.argb(200, 30, 30, 30))
                .async()
                .from(strip)
                .into(target)
            // The add button is hidden once a picture is showing.
            fragment.binding!!.addImage.visibility = View.GONE
        }

        override fun onLoadFailed(drawable: Drawable?) {}
    }

    /** The disclaimer agreed: the caller's picture can be picked. */
    fun onDialogConfirm() = showMediaPicker()

    /**
     * Same flow as the message editor: the picker opens only for premium, and otherwise the
     * disclaimer dialog's agree button goes to DialogButtonListener.
     */
    fun showMediaPicker(){
        val isPremium = (mainActivity!!.application as App).isPremium
        if (isPremium){
            val bundle = Bundle()
            bundle.putBoolean(
                "data",
                false
            )
            val mediaPickerFragment = MediaPickerDialogFragment()
            mediaPickerFragment.arguments = bundle
            mediaPickerFragment.itemSelectionListener = object : MediaPickerDialogFragment.ItemSelectionListener{
                override fun onItemSelected(item: Item?) {
                    mainActivity!!.apply {
                        Glide.with(this)
                            .load(item!!.contentUri)
                            .into(BlurImageTarget(this@FaceTimeFragment,this@FaceTimeFragment.binding!!.faceTimeImage))
                    }
                }
            }
            mediaPickerFragment.show(childFragmentManager, "PickMedia")
        }else{
            val yesDialogListener: DialogInterface.OnClickListener =
                DialogButtonListener(this)
            val cancelListener: DialogInterface.OnClickListener = EmptyDialogClickListener.INSTANCE
            val message = getString(R.string.warning_disclainmer_message)
            val dialogBuilder = AlertDialog.Builder(
                mainActivity,
                R.style.MyAlertDialog
            )
            dialogBuilder.setTitle(R.string.warning_disclainmer_title)
            val alertDialog =
                dialogBuilder.setMessage(message).setCancelable(false)
            alertDialog.setNegativeButton(R.string.cancel_str, cancelListener)
            alertDialog.setPositiveButton(R.string.agree_str, yesDialogListener)
            alertDialog.create().show()
        }
    }

    /**
     * The camera is destroyed only while the binding is still set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            binding!!.cameraView.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        // Opens the camera on every resume, and the binding must exist at that point.
        binding!!.cameraView.open()
    }

    /**
     * Image and capture clicks do nothing unless the current destination is nav_face_time. Any
     * other id registered here, including the cancel image, pops the back stack.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.faceTimeAddImage, R.id.faceTimeImage->{
                val destination = binding!!.faceTimeImage.findNavController().currentDestination
                val destinationId = destination!!.id
                if (destinationId == R.id.nav_face_time){
                    showMediaPicker()
                }
            }
            R.id.capture1,R.id.capture2, R.id.capture3 ->{
                val destination = binding!!.faceTimeImage.findNavController().currentDestination
                val destinationId = destination!!.id
                if (destinationId == R.id.nav_face_time){
                    // The card is made invisible rather than gone, so it keeps its space until
                    // onPictureTaken shows it again.
                    binding!!.cardView.visibility = View.INVISIBLE
                    binding!!.cameraView.takePicture()
                }
            }
            else ->{
                binding!!.cancelImage.findNavController().popBackStack()
            }
        }
    }
}
