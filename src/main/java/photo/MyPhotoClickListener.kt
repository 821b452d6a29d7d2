package photo

import android.view.View
import androidx.navigation.Navigation
import app.dialog2.DeletePhotosSheet
import app.photo.MyPhotoCallback
import com.cydaro.messageprank.ui.screen.myphoto.MyPhotoFragment

/** My Photos: "select" starts selecting (kind 0), back leaves (1), the bin asks to delete the selected (2). */
class MyPhotoClickListener(private val fragment: MyPhotoFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.setSelectionMode(true)
            // Leaves by popping the back stack.
            1 -> Navigation.findNavController(view).navigateUp()
            else -> if (fragment.countSelected() > 0) {
                DeletePhotosSheet(MyPhotoCallback(fragment)).show(fragment.childFragmentManager, "DeletePhotos")
            }
        }
    }
}
