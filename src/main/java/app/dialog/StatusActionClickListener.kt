/*
 * Routes clicks on the edit screen's status actions by the index given at construction: open the
 * sticker sheet, toggle delivery status, or otherwise save the message and close the screen.
 * Saving runs the DAO insert on an IO thread and keeps its subscription in the view model's
 * disposables.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dao.MessageDao
import app.dialog2.StickerPickerSheet
import chat.model.MessageStatus
import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment
import androidx.navigation.Navigation
import io.reactivex.schedulers.Schedulers

class StatusActionClickListener(private val fragment: EditMessageFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action == 0) {
            StickerPickerSheet(AssetPickListener(fragment)).show(fragment.parentFragmentManager, "Sticker")
        } else if (action == 1) {
            // Only Delivered flips to Seen, and any other status becomes Delivered.
            val newStatus = if (fragment.message!!.status == MessageStatus.Delivered) MessageStatus.Seen else MessageStatus.Delivered
            fragment.message!!.status = newStatus
            fragment.binding!!.statusText.text = newStatus.toString()
        } else {
            val viewModel = fragment.viewModel!!
            val message = fragment.message
            val disposables = viewModel.disposables
            val dao = viewModel.repository.dao as MessageDao
            // Save the message on a background scheduler and keep the subscription for disposal
            val completable = dao.insert(message).subscribeOn(Schedulers.io())
            // The empty callbacks drop both completion and errors from the insert.
            val observer = completable.subscribe({}, {})
            disposables.add(observer)
            // The screen closes right after subscribing, without waiting for the insert to finish.
            val activity = fragment.requireActivity()
            val cancelButton: View = fragment.binding!!.cancelButton
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.hideSoftInputFromWindow(cancelButton.windowToken, 0)
            // Leave the edit screen
            Navigation.findNavController(fragment.binding!!.confirmButton).navigateUp()
        }
    }
}
