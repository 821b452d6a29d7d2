/*
 * Provides one click handler class that serves nine different targets. Each constructor overload
 * pairs a fixed kind with its target type, and both fields are final. Because of that, the cast in
 * onClick always matches the object that was stored. A click then reaches that target: it confirms
 * and closes a sheet, shares images, navigates to settings, opens a popup, forwards a retry, or
 * calls into the ad controller.
 */
package app.dialog2;

import android.view.View;

import androidx.navigation.Navigation;

import app.nav.NavDirections;
import share.ShareHelper;

import com.cydaro.messageprank.ui.dialog.share.ShareCaptureDialogFragment;
import com.cydaro.messageprank.ui.screen.audiocall.AudioCallFragment;
import com.cydaro.messageprank.ui.screen.facetime.FaceTimeFragment;
import com.cydaro.messageprank.ui.screen.home.HomeFragment;
import com.helper.ui.widget.LoadingWidget;
import com.mopub.mobileads.FullscreenAdController;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors, with values 0 to 8. It selects the branch in onClick and the
     * type that the target is cast to.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                DeletePhotosSheet sheet = (DeletePhotosSheet) this.target;
                // The sheet's listener is told about the confirmation before the sheet is
                // dismissed. The same order is used in case 0.
                sheet.listener.onDeleteConfirmed();
                sheet.dismiss();
                break;
            }

            case 0: {
                RemoveConfirmSheet sheet = (RemoveConfirmSheet) this.target;
                sheet.listener.onConfirm();
                sheet.dismiss();
                break;
            }

            case 2: {
                TimePickerSheet sheet = (TimePickerSheet) this.target;
                // This only closes the sheet; no listener is called for this kind.
                sheet.dismissInternal(false, false);
                break;
            }

            case 3: {
                ShareCaptureDialogFragment fragment = (ShareCaptureDialogFragment) this.target;
                // Shares the fragment's gallery images through a helper built from the fragment's
                // activity.
                ShareHelper.from(fragment.mainActivity).shareImages(fragment.galleries);
                break;
            }

            case 4: {
                AudioCallFragment fragment = (AudioCallFragment) this.target;
                // The status bar view from the binding is used only to locate the NavController of
                // the hierarchy it sits in. Cases 4 and 5 navigate to the same settings
                // destination.
                Navigation.findNavController(fragment.binding.statusBar).navigate(NavDirections.actionToNavSetting());
                break;
            }

            case 5: {
                FaceTimeFragment fragment = (FaceTimeFragment) this.target;
                Navigation.findNavController(fragment.binding.statusBar).navigate(NavDirections.actionToNavSetting());
                break;
            }

            case 6: {
                HomeFragment fragment = (HomeFragment) this.target;
                // The clicked view itself is passed to the popup method.
                fragment.showMainPopup(view);
                break;
            }

            case 7: {
                LoadingWidget widget = (LoadingWidget) this.target;
                // Retry is forwarded only when a retry listener is set and the retry control shows.
                if (widget.getOnRetryClickListener() != null && widget.retryVisible) {
                    widget.getOnRetryClickListener().onClick(view);
                    break;
                }
                // With no retry listener, or with the retry control hidden, the click is ignored.
                break;
            }

            case 8: {
                FullscreenAdController fullscreenAdController = (FullscreenAdController) this.target;
                fullscreenAdController.b(fullscreenAdController.a, fullscreenAdController.d);
                break;
            }
        }
    }

    public ActionClickListener(ShareCaptureDialogFragment target) {
        kind=3;
        this.target = target;
    }

    public ActionClickListener(AudioCallFragment target) {
        kind=4;
        this.target = target;
    }

    public ActionClickListener(FaceTimeFragment target) {
        kind=5;
        this.target = target;
    }

    public ActionClickListener(HomeFragment target) {
        kind=6;
        this.target = target;
    }

    public ActionClickListener(LoadingWidget target) {
        kind=7;
        this.target = target;
    }

    public ActionClickListener(FullscreenAdController target) {
        kind=8;
        this.target = target;
    }

    public ActionClickListener(RemoveConfirmSheet target) {
        kind=0;
        this.target = target;
    }
    public ActionClickListener(DeletePhotosSheet target) {
        kind=1;
        this.target = target;
    }
    public ActionClickListener(TimePickerSheet target) {
        kind=2;
        this.target = target;
    }
}
