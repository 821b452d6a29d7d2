/*
 * Builds the camera layout's binding by locating fourteen views: the root frame at slot 0 and
 * thirteen more by id. With no variables to bind, the dirty-flag cycle is minimal. invalidateAll
 * sets bit 0x1 and schedules a rebind, and executeBindings only clears the flags.
 * hasPendingBindings therefore reports true only between those two steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.widget.mainstatuslayout.MainStatusLayout;
import com.cydaro.messageprank.widget.roundframe.RoundFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

public class CameraFaceTimeBindingImpl extends CameraFaceTimeBinding {

    /**
     * Maps layout view ids to slots 1 to 13. Slot 0 is left for the root, which mapBindings fills
     * itself.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root FrameLayout from slot 0. The base class has no field for it, so it is kept here.
     */
    public final FrameLayout rootFrame;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.faceTimeImage, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.cardView2, 3);
        sViewsWithIds.put(R.id.cameraView, 4);
        sViewsWithIds.put(R.id.faceTimeAddImage, 5);
        sViewsWithIds.put(R.id.facetimeBotLayout, 6);
        sViewsWithIds.put(R.id.botBlurImage, 7);
        sViewsWithIds.put(R.id.decorView, 8);
        sViewsWithIds.put(R.id.facetimeItemGroup, 9);
        sViewsWithIds.put(R.id.capture1, 10);
        sViewsWithIds.put(R.id.capture2, 11);
        sViewsWithIds.put(R.id.capture3, 12);
        sViewsWithIds.put(R.id.faceTimeCancel, 13);
    }

    public CameraFaceTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: the root plus the thirteen id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private CameraFaceTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: for example, slot 7 becomes
        // botBlurImage and slot 1 becomes faceTimeImage.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (CameraView) bindings[4], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (CardView) bindings[3], (View) bindings[8], (ImageView) bindings[5], (ImageView) bindings[13], (RoundedImageView) bindings[1], (RoundFrameLayout) bindings[6], (LinearLayoutCompat) bindings[9], (MainStatusLayout) bindings[2]);
        this.rootFrame = (FrameLayout) bindings[0];
        // Only the root is found by its tag here, so it is the only view whose tag is cleared; the
        // others were found by id.
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so that the scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push into views; clearing the flags is what turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
}
