/*
 * When the delete sheet is confirmed, deletes the fragment's selected galleries through its view
 * model; a null viewModel throws.
 */
package app.photo

import app.dialog2.DeletePhotosSheet
import com.cydaro.messageprank.ui.screen.myphoto.MyPhotoFragment

class MyPhotoCallback(val fragment: MyPhotoFragment) : DeletePhotosSheet.OnDeleteConfirmedListener {
    override fun onDeleteConfirmed() {
        fragment.viewModel!!.deletePhotos(fragment.selectedGalleries)
    }
}
