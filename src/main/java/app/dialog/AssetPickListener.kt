package app.dialog

import com.cydaro.imessageprank.R
import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment
import app.dialog2.StickerPickerSheet

class AssetPickListener(private val fragment: EditMessageFragment) : StickerPickerSheet.OnStickerSelectedListener {

    override fun onStickerSelected(path: String) {
        val uri: String = "file:///android_asset/" + path
        fragment.message!!.mediaPath = uri
        // The default media drawable is used both as the placeholder and as the error image.
        z4.b_2.e(fragment.binding!!.photoView.context).k(uri).m(R.drawable.ic_default_media).g(R.drawable.ic_default_media).E(fragment.binding!!.photoView)
    }

    override fun onDestroy() {
    }
}
