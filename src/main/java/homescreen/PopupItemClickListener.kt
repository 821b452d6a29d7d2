package homescreen

import androidx.navigation.findNavController
import app.nav.NavDirections
import com.cydaro.messageprank.ui.screen.home.HomeFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * A home row's popup: edit (105) opens the friend in the add/edit screen, remove (106) deletes
 * the friend and takes the row away. [position] is the row's.
 */
class PopupItemClickListener(private val fragment: HomeFragment, private val position: Int) :
    app.popup.PopupMenuAdapter.OnItemClickListener {
    override fun onItemClick(actionId: Int) {
        // Looked up before the switch, so a position past the list's end throws for either action.
        val friend = fragment.items[position]
        when (actionId) {
            105 -> fragment.binding.root.findNavController().navigate(NavDirections.actionToAddConversation(friend.id))
            106 -> {
                val viewModel = fragment.viewModel!!
                viewModel.disposables.add(
                    viewModel.repository.friendDao.delete(friend)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Removed by value once the delete completes, so a shifted position
                            // still removes the right friend.
                            fragment.items.remove(friend)
                            fragment.adapter.notifyDataSetChanged()
                        }
                )
            }
        }
        // Dismissed at once, before the delete finishes; any other id only dismisses.
        fragment.popup!!.dismiss()
    }
}
