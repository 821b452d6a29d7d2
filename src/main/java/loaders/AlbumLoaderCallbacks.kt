package loaders

import android.content.ContentUris
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Album
import java.lang.ref.WeakReference

/**
 * Loads the media store's folders of pictures and videos (loader 1): "all" first, then each
 * folder with its newest item and its count, as rows that Album.fromCursor reads.
 */
class AlbumLoaderCallbacks : LoaderManager.LoaderCallbacks<Cursor> {
    interface Listener {
        fun onAlbumsLoaded(cursor: Cursor)
        fun onAlbumsReset()
    }

    var activityRef: WeakReference<FragmentActivity>? = null
    var loaderManager: LoaderManager? = null
    var listener: Listener? = null
    var currentSelection = 0

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> = AlbumLoader(activityRef!!.get()!!)

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor) {
        listener?.onAlbumsLoaded(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        listener?.onAlbumsReset()
    }

    private class AlbumLoader(activity: FragmentActivity) : CursorLoader(
        activity, MediaStore.Files.getContentUri("external"),
        arrayOf(MediaStore.Files.FileColumns._ID, Album.COLUMN_ID, Album.COLUMN_NAME),
        "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?) AND ${MediaStore.MediaColumns.SIZE} > 0",
        arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE.toString(), MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO.toString()),
        "${MediaStore.MediaColumns.DATE_MODIFIED} DESC"
    ) {
        override fun loadInBackground(): Cursor {
            // the album popup's CursorAdapter needs an _id column
            val albums = MatrixCursor(arrayOf(BaseColumns._ID, Album.COLUMN_ID, Album.COLUMN_URI, Album.COLUMN_NAME, Album.COLUMN_COUNT))
            val folders = LinkedHashMap<String, Array<Any?>>()
            var first: String? = null
            var total = 0L
            super.loadInBackground()?.use { cursor ->
                while (cursor.moveToNext()) {
                    val uri = ContentUris.withAppendedId(uri, cursor.getLong(0)).toString()
                    val bucket = cursor.getString(1) ?: continue
                    val folder = folders.getOrPut(bucket) { arrayOf(folders.size + 1L, bucket, uri, cursor.getString(2), 0L) }
                    folder[4] = folder[4] as Long + 1
                    if (first == null) first = uri
                    total++
                }
            }
            albums.addRow(arrayOf(0L, Album.ALBUM_ID_ALL, first, "All", total))
            for (folder in folders.values) albums.addRow(folder)
            return albums
        }
    }
}
