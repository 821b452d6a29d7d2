/*
 * Keeps the confirm button in step with the message text field and copies each nonempty text into
 * the edited message.
 */
package app.dialog

import android.text.Editable
import android.text.TextWatcher
import com.cydaro.imessageprank.R
import androidx.core.content.ContextCompat
import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment

class MessageTextWatcher(private val fragment: EditMessageFragment) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // Empty text disables confirm but does not clear message.text. Deleting the final
        // character therefore leaves the last one-character text stored.
        if (charSequence.length == 0) {
            fragment.binding!!.confirmButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.md_grey_700))
            fragment.binding!!.confirmButton.setClickable(false)
        } else {
            fragment.binding!!.confirmButton.setBackgroundColor(ContextCompat.getColor(fragment.requireContext(), R.color.colorAccent))
            fragment.binding!!.confirmButton.setClickable(true)
            fragment.message!!.text = charSequence.toString()
        }
    }

    override fun afterTextChanged(editable: Editable) {}
}
