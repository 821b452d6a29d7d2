/*
 * Clears a fragment's popup-showing flag when a popup window is dismissed, with kind choosing how
 * the target is cast: kinds 0 and 1 treat it as the conversation fragment, and kind 2, set by the
 * home constructor, as the home fragment.
 */
package app.conversation;

import android.widget.PopupWindow;

import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment;
import com.cydaro.messageprank.ui.screen.home.HomeFragment;

public final class DismissListener implements PopupWindow.OnDismissListener {

    public final int kind;

    public final Object target;

    @Override
    public final void onDismiss() {
        switch (kind) {
            case 0:
                ((ConversationFragment) this.target).isPopupShowing = false;
                return;

            case 1:
                ((ConversationFragment) this.target).isPopupShowing = false;
                return;

            default:
                ((HomeFragment) this.target).isPopupShowing = false;
                return;
        }
    }

    /**
     * Callers pass 0 or 1 here; any other kind reaches the home-fragment cast on dismiss.
     */
    public DismissListener(ConversationFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    public DismissListener(HomeFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }
}
