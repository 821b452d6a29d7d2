/*
 * Stand-in for android-image-cropper (com.theartofdev.edmodo, not served; the served fork's API
 * differs): the crop window's options as CropImageOptions takes them.
 */
package com.theartofdev.edmodo.cropper;

/**
 * A plain holder of enums here; the library's CropImageView is a FrameLayout.
 */
public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }
}
