/*
 * One click listener per selection-bar button, where kind decides what a tap does on the photo
 * fragment.
 */
package photo

import android.view.View
import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.myphoto.MyPhotoFragment
import share.ShareHelper

/** My Photos' selection bar: cancel (kind 0), share the selected (1), select all or none (2). */
class MyPhotoActionListener(private val fragment: MyPhotoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.setSelectionMode(false)
            // Sharing does nothing while no photo is selected.
            1 -> if (fragment.countSelected() > 0) ShareHelper.from(fragment.mainActivity).shareImages(fragment.selectedGalleries)
            else -> {
                // Selects all unless every photo is already selected, in which case it clears all;
                // for example, with 3 of 5 selected it selects all 5.
                val all = fragment.countSelected() < fragment.galleries.size
                for (gallery in fragment.galleries) gallery.isSelected = all
                fragment.updateTitle(fragment.countSelected())
                fragment.binding.rootLayout.transitionToState(if (all) R.id.photoEnd else R.id.photoStart)
                fragment.binding.setSelected(all)
                // Redraws the whole list because every item's selected flag may have changed; the
                // fragment's adapter must already be set.
                fragment.adapter!!.notifyDataSetChanged()
            }
        }
    }
}
