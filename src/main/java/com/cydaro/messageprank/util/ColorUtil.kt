/*
 * Holds stateless helpers. They cover screen metrics, runtime permission checks, Android-version
 * flags, drawable-to-bitmap conversion, the theme accent colour, device form checks, MediaStore
 * image deletion and lookup, and reading an asset as text. The Android 10 flags drive the storage
 * choices: which permission set to request, whether a gallery path is a content URI or a file
 * path, and the aliases the screens query.
 */
package com.cydaro.messageprank.util

import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.cydaro.messageprank.data.model.Gallery
import com.cydaro.imessageprank.R
import common.Permissions
import java.io.File
import java.io.IOException

object ColorUtil {
    fun getScreenHeight(): Int {
        // Reads system Resources, so no Context is needed; App calls it before any activity
        // exists.
        return Resources.getSystem().displayMetrics.heightPixels
    }

    fun getScreenWidth(): Int {
        return Resources.getSystem().displayMetrics.widthPixels
    }

    @JvmStatic
    fun hasPermissions(context: Context?, vararg permissions: String?): Boolean {
        // Below API 23, runtime permissions do not exist, so the method returns true without
        // checking. It also returns true for a null context or an empty permission list.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                // A null entry in permissions throws NullPointerException through !!.
                if (ContextCompat.checkSelfPermission(context, permission!!) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
        }
        return true
    }

    val isAndroid10OrLater: Boolean
            get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    val isAndroid10: Boolean
        get() = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q

    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // A BitmapDrawable's own bitmap is returned, so the caller shares it with the drawable.
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }

        val bitmap: Bitmap =
            if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
            }

        val canvas = Canvas(bitmap)
        // The bounds match the canvas, so the drawable fills the whole bitmap.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun getAccentColor(context: Context): Int {
        val typedValue = TypedValue()
        val a: TypedArray =
            context.obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.colorAccent))
        // The default is 0 (transparent) if the attribute does not resolve. recycle() runs after
        // the read, because the TypedArray must not be used once recycled.
        val color = a.getColor(0, 0)
        a.recycle()
        return color
    }

    /** Sent bubbles take the theme's accent colour. */
    @JvmStatic
    fun getDefaultBubbleColor(context: Context): Int = getAccentColor(context)

    fun tint(context: Context): Int = getAccentColor(context)

    fun isTablet(resources: Resources): Boolean {
        // Smallest width of 600dp or more counts as a tablet. A phone 411dp wide returns false.
        return resources.configuration.smallestScreenWidthDp >= 600
    }

    fun isLandscape(resources: Resources): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    fun deleteGalleries(
        context: Context,
        galleries: List<Gallery?>
    ) {
        // Each gallery is removed from MediaStore by ID, and then its file is deleted by path. A
        // SecurityException propagates and stops the loop, leaving later items untouched. A
        // NullPointerException, such as one from a null gallery, only skips that item.
        for (gallery in galleries) {
            try {
                context.contentResolver.delete(
                    ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        gallery!!.id
                    ), "", arrayOf(
                        java.lang.String.valueOf(
                            gallery.id
                        )
                    )
                )
                val file = File(gallery.path)
                file.delete()
            } catch (e: SecurityException) {
                throw e
            } catch (ignored: NullPointerException) {
            }
        }
        context.contentResolver.notifyChange(Uri.parse("content://media"), null)
    }

    @JvmStatic
    fun getGalleryFromUri(context: Context, uri: Uri): Gallery {
        val projection =
            arrayOf(MediaStore.Images.Media.DATA, "", MediaStore.Images
                .Media.TITLE)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        cursor!!.moveToFirst()
        if (isAndroid10OrLater) {
            val name =
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE))
            val id = cursor.getLong(cursor.getColumnIndex(""))
            val path = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                id).toString()
            cursor.close()
            return Gallery(id, path, uri, name)
        } else {
            val name =
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.TITLE))
            val path =
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            val id = cursor.getLong(cursor.getColumnIndex(""))
            cursor.close()
            return Gallery(id, path, uri, name)
        }
    }

    fun readAssetText(context: Context, fileName: String): String? {
        // Reads the asset into one buffer sized by available() and decodes it as UTF-8. An
        // IOException, such as a missing file, is logged and the method returns null.
        return try {
            val inputStream = context.assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }

    // The storage permissions (to pick, save and list pictures) as an array to request, and the
    // Android 10+ checks under the names the screens use.
    @JvmStatic
    fun storagePermissions(): Array<String> = if (isAndroid10OrLater) Permissions.forAndroid10 else Permissions.beforeAndroid10

    /**
     * True from API 29 on, the same test that picks content-URI paths in getGalleryFromUri.
     */
    fun isScopedStorage(): Boolean = isAndroid10OrLater

    /** Android 10 deletes another app's picture one at a time, after the user's consent to each. */
    fun isSingleSelection(): Boolean = isAndroid10
    /**
     * True from API 29 on, matching isScopedStorage, while isSingleSelection holds only on API 29
     * itself.
     */
    fun supportsRecoverableDelete(): Boolean = isAndroid10OrLater
}
