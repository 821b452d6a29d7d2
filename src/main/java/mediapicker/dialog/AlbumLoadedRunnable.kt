package mediapicker.dialog

import android.database.Cursor
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Album

/** Once the albums are in, the selected one (at first "all") shows its items. */
class AlbumLoadedRunnable(private val fragment: MediaPickerDialogFragment, private val cursor: Cursor) : Runnable {
    override fun run() {
        // Skips a cursor closed before this runs, or a selection past its last row.
        if (cursor.isClosed || !cursor.moveToPosition(fragment.selectedAlbumPosition)) return
        fragment.showAlbum(Album.fromCursor(cursor))
    }
}
