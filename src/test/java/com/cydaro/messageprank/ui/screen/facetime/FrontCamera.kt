package com.cydaro.messageprank.ui.screen.facetime

import android.hardware.Camera
import android.media.CamcorderProfile
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera

/**
 * The phone's front camera, for Robolectric's camera device (android.hardware.Camera, which
 * CameraView's camera-1 engine drives): Robolectric fits no camera, has no recording profile for
 * the engine's options, and hands no picture to a capture. [fit] fits camera 0, facing the user,
 * with a low-quality profile; a capture hands over [frame], a JPEG the test draws.
 */
@Implements(Camera::class)
class FrontCamera : ShadowCamera() {
    /**
     * The real Camera, handed to the picture callback as the camera that took it.
     */
    @RealObject
    private lateinit var camera: Camera

    @Implementation
    protected fun takePicture(
        shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?,
        postview: Camera.PictureCallback?, jpeg: Camera.PictureCallback?
    ) {
        // The shutter fires before the JPEG arrives. The raw and postview callbacks are never
        // called.
        shutter?.onShutter()
        jpeg?.onPictureTaken(frame, camera)
    }

    companion object {
        /**
         * Shared by all tests, so it keeps the last frame set. It stays empty until a test sets
         * one.
         */
        var frame = ByteArray(0)

        fun fit() {
            addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
            // Registers a QUALITY_LOW profile for camera 0, the quality this shadow provides.
            ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(30, 0, 2, 2, 192000, 30, 640, 480, 3, 64000, 48000, 1))
        }
    }
}
