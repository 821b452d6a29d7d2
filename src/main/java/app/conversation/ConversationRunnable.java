/*
 * Runs one of two deferred actions on the conversation fragment, chosen by kind: kind 0 navigates
 * up through the controller found from the top layout's root view, and any other kind clears the
 * fragment's drafting flag.
 */
package app.conversation;

import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment;

import androidx.navigation.Navigation;

public final class ConversationRunnable implements Runnable {

    public final int kind;

    public final ConversationFragment fragment;

    public ConversationRunnable(ConversationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Navigation.findNavController(fragment.binding.topLayout.rootLayout).navigateUp();
                return;

            default:
                fragment.isDrafting = false;
                return;
        }
    }
}
