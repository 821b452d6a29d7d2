/*
 * Routes a dialog button press to the PrivacyDialog's choice listener, based on the kind given at
 * construction. Kind 0 calls onAccept and any other kind calls onDecline. The which argument is
 * ignored, so kind alone decides the outcome.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class PrivacyButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PrivacyDialog owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0: {
                PrivacyDialog dialog = this.owner;
                PrivacyDialog.OnPrivacyChoiceListener onPrivacyChoiceListener = dialog.listener;
                // When no listener is set, the press has no effect. The decline branch follows the
                // same rule.
                if (onPrivacyChoiceListener != null) {
                    onPrivacyChoiceListener.onAccept();
                    break;
                }
                break;
            }

            default: {
                PrivacyDialog dialog = this.owner;
                PrivacyDialog.OnPrivacyChoiceListener onPrivacyChoiceListener = dialog.listener;
                if (onPrivacyChoiceListener != null) {
                    onPrivacyChoiceListener.onDecline();
                    break;
                }
                break;
            }
        }
    }

    public PrivacyButtonListener(PrivacyDialog privacyDialog, int kind) {
        this.kind=kind;
        this.owner = privacyDialog;
    }
}
