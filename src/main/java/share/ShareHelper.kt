package share

import android.app.Activity
import androidx.core.app.ShareCompat
import com.cydaro.messageprank.data.model.Gallery

/** What is shared: a text (the store link) or pictures. */
enum class ShareType { TEXT, IMAGE }

/**
 * Shares from an activity through the system's chooser: a text, or saved pictures by their URIs.
 */
class ShareHelper private constructor(private val activity: Activity) {

    fun share(type: ShareType, text: String) {
        activity.startActivity(
            ShareCompat.IntentBuilder(activity).setType("text/plain").setText(text).createChooserIntent()
        )
    }

    fun shareImages(galleries: List<Gallery>) {
        // Every picture is typed as JPEG; with more than one stream, ShareCompat sends a
        // multiple-send intent.
        val builder = ShareCompat.IntentBuilder(activity).setType("image/jpeg")
        for (gallery in galleries) {
            // A gallery without a URI throws here, before the chooser opens.
            builder.addStream(gallery.uri!!)
        }
        activity.startActivity(builder.createChooserIntent())
    }

    companion object {
        /**
         * A null activity throws at once, not at share time.
         */
        @JvmStatic
        fun from(activity: Activity?): ShareHelper = ShareHelper(activity!!)
    }
}
