/*
 * Creates the loader for the media picker's item grid from the arguments passed when the loader is
 * started. onCreateLoader builds a SQL selection with one placeholder per allowed media type, plus
 * one more for the folder id when a single folder is chosen. It then returns a plain CursorLoader
 * over external files. Results and resets go straight to listener when one is set, and activityRef
 * must point to a live activity before the loader is created.
 */
package loaders

import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Album
import java.lang.ref.WeakReference

/**
 * Loads one folder's items (loader 2), newest first: its pictures, and its videos unless
 * "args_only_image" is set; the folder is "args_album" (all of them for the "all" album).
 */
class ItemLoaderCallbacks : LoaderManager.LoaderCallbacks<Cursor> {
    interface Listener {
        fun onItemsLoaded(cursor: Cursor)
        fun onItemsReset()
    }

    var activityRef: WeakReference<FragmentActivity>? = null
    var loaderManager: LoaderManager? = null
    var listener: Listener? = null

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The bundle and its album are both required: a missing bundle or album throws here.
        val album: Album = args!!.getParcelable("args_album")!!
        val types = if (args.getBoolean("args_only_image")) listOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
        else listOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
        // One ? per allowed type: with videos allowed this reads IN (?, ?), with pictures only it
        // reads IN (?).
        var selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (${types.joinToString { "?" }}) AND ${MediaStore.MediaColumns.SIZE} > 0"
        // The arguments must follow the placeholders' order, so the folder id is appended after
        // the type values.
        val selectionArgs = types.map { it.toString() }.toMutableList()
        if (!album.isAll) {
            // Only a single folder is narrowed by album id; the "all" album keeps every folder.
            selection += " AND ${Album.COLUMN_ID} = ?"
            selectionArgs.add(album.id)
        }
        return CursorLoader(
            activityRef!!.get()!!, MediaStore.Files.getContentUri("external"),
            arrayOf(
                MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE, "duration"
            ),
            selection, selectionArgs.toTypedArray(), "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        listener?.onItemsLoaded(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        listener?.onItemsReset()
    }
}
