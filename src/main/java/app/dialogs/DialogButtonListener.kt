package app.dialogs

import android.content.DialogInterface
import app.dialog2.PrivacyDialog
import com.cydaro.messageprank.mainactivity.MainActivity
import com.cydaro.messageprank.ui.screen.addconversation.AddConversationFragment
import com.cydaro.messageprank.ui.screen.conversation.ConversationFragment
import com.cydaro.messageprank.ui.screen.facetime.FaceTimeFragment
import com.cydaro.messageprank.util.App

/**
 * Routes a dialog button press to one of five owners, fixed by the constructor used. Code 0 closes
 * the main activity, and 1 reports a decline to the privacy dialog's listener. Codes 2 to 4 set
 * the app-wide isAdsLoaded flag and then run the fragment's confirm handler. Only the public
 * constructors can set the code, so each cast in onClick matches its target.
 */
class DialogButtonListener private constructor(val type: Int, val target: Any) : DialogInterface.OnClickListener {

    constructor(mainActivity: MainActivity) : this (0, mainActivity)

    constructor(privacyDialog: PrivacyDialog) : this(1, privacyDialog)

    constructor(addConversationFragment: AddConversationFragment) : this (2, addConversationFragment)

    constructor(conversationFragment: ConversationFragment) : this (3, conversationFragment)

    constructor(faceTimeFragment: FaceTimeFragment) : this (4, faceTimeFragment)

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            0 -> {
                val mainActivity = target as MainActivity
                mainActivity.finish()
            }
            1 -> {
                val privacyDialog = target as PrivacyDialog
                val listener = privacyDialog.listener
                // If the dialog has no listener, the decline is skipped without error.
                listener?.onDecline()
            }
            2 -> {
                val addConversationFragment = target as AddConversationFragment
                (addConversationFragment.mainActivity!!.application as App).isAdsLoaded = true
                addConversationFragment.onDialogConfirm()
            }
            3 -> {
                val conversationFragment = target as ConversationFragment
                (conversationFragment.mainActivity!!.application as App).isAdsLoaded = true
                conversationFragment.onDialogConfirm()
            }
            else -> {
                val faceTimeFragment = target as FaceTimeFragment
                (faceTimeFragment.mainActivity!!.application as App).isAdsLoaded = true
                faceTimeFragment.onDialogConfirm()
            }
        }
    }
}
