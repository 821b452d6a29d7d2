/*
 * Shows media items from a cursor in a RecyclerView, one data-bound cell per row. Each bind builds
 * an Item from the row, sets it on the binding and adds a click listener. That listener reaches
 * back through the holder to this adapter's listener field.
 */
package app.mediapicker;

import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cydaro.imessageprank.R;

import app.databinding.MediaItemBaseBinding;
import com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity.Item;

public class MediaItemAdapter extends BaseMediaAdapter<RecyclerView.ViewHolder> {

    public MediaItemAdapter() {
        // The adapter starts with no cursor, so it shows no items until one is supplied.
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout's generated binding class is expected to be MediaItemBaseBinding, or this
        // cast fails.
        MediaItemBaseBinding view = (MediaItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_media_picker, parent, false, null);
        return new MediaViewHolder(view);
    }

 

    /** A cell shows its picture or video; a tap hands it to the picker (ClickActionListener). */
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Cursor cursor) {
        MediaViewHolder mediaHolder = (MediaViewHolder) holder;
        Item item = Item.fromCursor(cursor);
        mediaHolder.binding.setItem(item);
        // A new listener is set on every bind because holders are recycled and must act on the
        // item they now show.
        mediaHolder.binding.getRoot().setOnClickListener(new ClickActionListener(mediaHolder, item));
    }

    /**
     * When this is null, taps on cells do nothing. Otherwise ClickActionListener casts it to
     * TypedCallback.
     */
    public Listener listener;

    public interface Listener {
      
    
    }

    public class MediaViewHolder extends RecyclerView.ViewHolder {
        public MediaItemBaseBinding binding;


        public MediaViewHolder(MediaItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        
        }

        /**
         * Lets the click handler reach the owning adapter and its listener from a holder.
         */
        MediaItemAdapter getAdapter() {
            return MediaItemAdapter.this;
        }
    }
}
