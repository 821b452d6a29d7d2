/*
 * Shows albums from a cursor as list rows, each showing the album's name. The album for which
 * isAll is true shows a localized label instead. newView only inflates a row, and bindView fills
 * it from the cursor's current row.
 */
package app.mediapicker;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Album;

public class AlbumCursorAdapter extends CursorAdapter {

    public AlbumCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, null, autoRequery);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the list view attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_album_list, parent, false);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter positions the cursor on this row before calling bindView, so fromCursor
        // reads the matching album.
        Album album = Album.fromCursor(cursor);
        TextView textView = (TextView) view.findViewById(R.id.myTextViewAlbum);
        textView.setText(album.isAll() ? context.getString(R.string.album_name_all) : album.name);
    }
}
