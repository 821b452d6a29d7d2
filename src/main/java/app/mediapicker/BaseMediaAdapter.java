package app.mediapicker;

import android.database.Cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter over a media store cursor: one row per cursor row, bound with the cursor moved to
 * it. A new cursor replaces the old one through swapCursor.
 */
public abstract class BaseMediaAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Cursor cursor;

    BaseMediaAdapter(Cursor cursor) {
        // Stable ids are read from the "_id" column, so every cursor must have that column or
        // getItemId throws.
        setHasStableIds(true);
        this.cursor = cursor;
    }

    protected abstract void onBindViewHolder(VH holder, Cursor cursor);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // One shared cursor is moved on each bind, so the subclass must read its row before
        // anything else moves it.
        cursor.moveToPosition(position);
        onBindViewHolder(holder, cursor);
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor counts as zero rows.
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        cursor.moveToPosition(position);
        return cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) {
            return;
        }
        // The old cursor is not closed here; whoever swaps it out is responsible for closing it.
        cursor = newCursor;
        notifyDataSetChanged();
    }
}
