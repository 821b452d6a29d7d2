/*
 * Handles a sticker chosen in the sticker sheet by pointing the edited message's media at that
 * asset and showing it in the photo view.
 */
package app.dialog

import com.cydaro.imessageprank.R
import com.bumptech.glide.Glide
import com.cydaro.messageprank.ui.screen.editmessage.EditMessageFragment
import app.dialog2.StickerPickerSheet

class AssetPickListener(private val fragment: EditMessageFragment) : StickerPickerSheet.OnStickerSelectedListener {

    override fun onStickerSelected(path: String) {
        val uri: String = "file:///android_asset/" + path
        fragment.message!!.mediaPath = uri
        Glide.with(fragment.binding!!.photoView.context).load(uri).placeholder(R.drawable.ic_default_media).error(R.drawable.ic_default_media).into(fragment.binding!!.photoView)
    }

    override fun onDestroy() {
    }
}
