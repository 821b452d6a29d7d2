/*
 * Wraps an inflated game-player layout so callers reach its views through typed fields instead of
 * looking them up. The public constructor has the data-binding library collect the views into a
 * ten-slot array keyed by the id table. The private constructor then casts each slot to its field,
 * clears the tag of slot 0 and registers itself on the root. The dirty-flag word is guarded by the
 * instance lock. invalidateAll marks one bit and asks for a rebind, hasPendingBindings reports any
 * set bit, and executeBindings only clears the bits, since the layout binds no values.
 */
package ib;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydaro.imessageprank.R;
import com.helper.ui.widget.medium.NativeAdsLayout;

/**
 * Binding for the game player's layout (activity_game_play): the page's web view, the start panel
 * with the game's image, title and load progress, a native ad, and the close button. It has no
 * variables.
 */
public class GamePlayBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The ids take slots 1 to
     * 9; slot 0 is not in the table, and the private constructor treats it as a View and clears
     * its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.myWebview, 2);
        sViewsWithIds.put(R.id.myButtonStartGame, 3);
        sViewsWithIds.put(R.id.gameImage, 4);
        sViewsWithIds.put(R.id.gameTitle, 5);
        sViewsWithIds.put(R.id.myProgressBar, 6);
        sViewsWithIds.put(R.id.textviewTitle, 7);
        sViewsWithIds.put(R.id.adsCustomNative, 8);
        sViewsWithIds.put(R.id.imageClose, 9);
    }

    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final WebView myWebview;
    @NonNull
    public final LinearLayout myButtonStartGame;
    @NonNull
    public final ImageView gameImage;
    @NonNull
    public final TextView gameTitle;
    @NonNull
    public final ProgressBar myProgressBar;
    @NonNull
    public final TextView textviewTitle;
    @NonNull
    public final NativeAdsLayout adsCustomNative;
    @NonNull
    public final ImageView imageClose;

    // bits of the bindings that still need a rebind; all set until the first one
    public long mDirtyFlags = -1L;

    public GamePlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, one more than the highest index in sViewsWithIds, so every slot
        // from 0 to 9 exists; the null means there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private GamePlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the count of observed fields, since nothing in this layout is watched
        // for changes.
        super(bindingComponent, root, 0);
        contentView = (FrameLayout) bindings[1];
        myWebview = (WebView) bindings[2];
        myButtonStartGame = (LinearLayout) bindings[3];
        gameImage = (ImageView) bindings[4];
        gameTitle = (TextView) bindings[5];
        myProgressBar = (ProgressBar) bindings[6];
        textviewTitle = (TextView) bindings[7];
        adsCustomNative = (NativeAdsLayout) bindings[8];
        imageClose = (ImageView) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets the library find this binding again from its
        // root view.
        root.setTag(R.id.dataBinding, this);
        // Leaves a bit set and a rebind requested, so executeBindings runs once before the layout
        // is first shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released; executeBindings later takes the same
        // lock to clear the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, so this stays true from invalidateAll until
            // executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
