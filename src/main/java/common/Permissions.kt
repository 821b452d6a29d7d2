package common

import android.Manifest

/**
 * The storage permissions the app asks for to read and save pictures: from Android 10 on, writes
 * to the shared collections need no permission.
 */
object Permissions {
    /**
     * From Android 10, read access is still needed to see pictures saved by other apps.
     */
    val forAndroid10: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    val beforeAndroid10: Array<String> =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** FaceTime's camera. */
    val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
}
