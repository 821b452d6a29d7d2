package gallery

import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import org.robolectric.Robolectric
import java.io.File
import java.util.concurrent.CountDownLatch

/**
 * The phone's media store (authority "media"), which Robolectric does not have: its resolver
 * answers an insert with a made-up URI and a query with no cursor. The pictures are the rows of one
 * SQLite table, read through the images URI and the files URI alike. As on Android 10+, an insert
 * with a relative path files the picture under the shared storage (`_data`; a number is added to a
 * name already taken), in a folder (bucket) of that name; the row's URI opens that file, whose size
 * the store reads before each query, and deleting the row deletes the file. A query runs the
 * caller's selection and order (a row's URI picks that row); a projected column that the store does
 * not hold reads as null; the thumbnails table is empty. Deleting a picture of another app's (in [foreign]) needs the user's
 * consent: the store refuses, and a delete request hands back the consent screen, on whose
 * approval ([approve]) the system deletes the pictures named.
 */
class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase
    /**
     * URIs the test marks as another app's; deleting one throws until approve() takes it out.
     */
    val foreign = HashSet<Uri>()
    /** Once set, the app's list of its pictures waits for this to open, then can't be read. */
    var unreadable: CountDownLatch? = null
    /**
     * This collects the URIs of every delete request until approve() runs.
     */
    private val requested = ArrayList<Uri>()

    override fun onCreate(): Boolean {
        // The database lives in memory and goes when the provider goes.
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, title TEXT, _display_name TEXT, " +
                "description TEXT, mime_type TEXT, date_added INTEGER, datetaken INTEGER, date_modified INTEGER, " +
                "relative_path TEXT, media_type INTEGER DEFAULT 1, _size INTEGER, bucket_id TEXT, bucket_display_name TEXT)"
        )
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        // A _data the caller gives is kept as it is; otherwise a null relative path or name fails
        // in File.
        if (!row.containsKey(Media.DATA)) {
            val folder = File(Environment.getExternalStorageDirectory(), row.getAsString(Media.RELATIVE_PATH))
            val name = row.getAsString(Media.DISPLAY_NAME)
            var file = File(folder, "$name.jpg")
            var n = 0
            // "IMG" in "Pictures/Shots/" gives IMG.jpg, then "IMG (1).jpg", then "IMG (2).jpg".
            while (count("_data=?", file.path) > 0) file = File(folder, "$name (${++n}).jpg")
            row.put(Media.DATA, file.path)
        }
        val folder = File(row.getAsString(Media.DATA)).parentFile!!
        // The path is lowercased, so folders whose names differ only in case share a bucket.
        row.put(Media.BUCKET_ID, folder.path.lowercase().hashCode().toString())
        row.put(Media.BUCKET_DISPLAY_NAME, folder.name)
        // The value is in seconds.
        row.put(Media.DATE_MODIFIED, System.currentTimeMillis() / 1000)
        // insertOrThrow throws on failure rather than giving -1, which would have become a URI.
        return ContentUris.withAppendedId(uri, db.insertOrThrow("files", null, row))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        if ("thumbnails" in uri.pathSegments) return MatrixCursor(projection ?: arrayOf(Media._ID))
        // The query waits until the test counts the latch down, then fails. Only selections naming
        // that folder are affected.
        if (selection?.contains("/FakeIMess/") == true) unreadable?.let { it.await(); throw IllegalStateException("storage unmounted") }
        db.query("files", arrayOf(Media._ID, Media.DATA), null, null, null, null, null).use {
            // A file that is not there reads as size 0.
            while (it.moveToNext()) db.execSQL("UPDATE files SET _size=? WHERE _id=?", arrayOf(File(it.getString(1)).length(), it.getLong(0)))
        }
        // A row URI ignores the caller's selection and order.
        val rows = if (isRow(uri)) db.query("files", null, "_id=?", arrayOf(uri.lastPathSegment), null, null, null)
        else db.query("files", null, selection, selectionArgs, null, null, sortOrder)
        val columns = projection ?: rows.columnNames
        val cursor = MatrixCursor(columns)
        while (rows.moveToNext()) {
            // Every value is handed back as a string.
            cursor.addRow(columns.map { rows.getColumnIndex(it).let { i -> if (i < 0) null else rows.getString(i) } })
        }
        rows.close()
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // An unknown row has no path, and the !! throws.
        val file = File(path(uri)!!)
        // insert only records the path, so the file's folder may not exist before the first write.
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        // This throws before any file or row is touched.
        if (uri in foreign) throw RecoverableSecurityException(SecurityException(), "", RemoteAction(Icon.createWithData(ByteArray(0), 0, 0), "", "", consent()))
        val path = path(uri) ?: return 0
        File(path).delete()
        return db.delete("files", "_id=?", arrayOf(uri.lastPathSegment))
    }

    /** MediaStore.createDeleteRequest: the consent screen for the pictures it names. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val pictures = extras!!.getParcelable<ClipData>("clip_data")!!
        for (i in 0 until pictures.itemCount) requested.add(pictures.getItemAt(i).uri)
        return Bundle().apply { putParcelable("result", consent()) }
    }

    /** The user approves the delete request. */
    fun approve() {
        // The URIs leave foreign first, or the delete loop would throw again.
        foreign.removeAll(requested.toSet())
        for (uri in requested) delete(uri, null, null)
        // Clearing the list means a second approve() deletes nothing.
        requested.clear()
    }

    private fun consent() = PendingIntent.getActivity(context, 0, Intent("consent"), PendingIntent.FLAG_IMMUTABLE)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String = "image/jpeg"

    /**
     * ".../images/media/12" names a row; ".../images/media" does not.
     */
    private fun isRow(uri: Uri) = uri.lastPathSegment!!.all { it.isDigit() }

    private fun count(where: String, arg: String) = db.query("files", null, where, arrayOf(arg), null, null, null).use { it.count }

    private fun path(uri: Uri): String? =
        db.query("files", arrayOf(Media.DATA), "_id=?", arrayOf(uri.lastPathSegment), null, null, null).use {
            if (it.moveToFirst()) it.getString(0) else null
        }

    companion object {
        /** Fits the media store to the phone under test. */
        fun install(): MediaStoreProvider = Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
    }
}
