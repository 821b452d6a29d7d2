/*
 * Routes clicks on the edit screen's action views by the index given at construction: pick media,
 * flip the message side, pick a time, or otherwise close the screen.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dialog2.AddTimeSheet
import chat.model.MessageSide
import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment
import androidx.navigation.Navigation

class EditActionClickListener(private val fragment: EditMessageFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action == 0) {
            fragment.showMediaPicker()
        } else if (action == 1) {
            // Only Send flips to Receive, and any other side becomes Send.
            val newSide = if (fragment.message!!.side == MessageSide.Send) MessageSide.Receive else MessageSide.Send
            fragment.message!!.side = newSide
            fragment.binding!!.subtitleText.text = newSide.toString()
        } else if (action == 2) {
            // The sheet starts from the message's current time, and TimeSelectListener writes the
            // chosen time back.
            AddTimeSheet(fragment.message!!.time, TimeSelectListener(fragment))
                .show(fragment.parentFragmentManager, "pick time")
        } else {
            // Any index other than 0, 1 or 2 hides the keyboard and leaves without saving
            // anything.
            val activity = fragment.requireActivity()
            val cancelButton: View = fragment.binding!!.cancelButton
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(cancelButton.windowToken, 0)
            // Leave the edit screen
            Navigation.findNavController(fragment.binding!!.confirmButton).navigateUp()
        }
    }
}
