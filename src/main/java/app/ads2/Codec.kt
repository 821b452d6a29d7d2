package app.ads2

import com.cydaro.messageprank.util.decrypt
import com.cydaro.messageprank.util.encrypt

/**
 * The ad helper's encoding of the bodies it sends and the replies it stores: the app's cipher
 * (AesCryptKt.kt). Its key is hidden and none is made, so encrypt and decrypt throw, and the text
 * goes as it is, as the app's own requests send the plain body when encrypt fails.
 */
object Codec {
    /**
     * On any exception the plain text is returned, so a caller cannot tell whether the text was
     * encoded.
     */
    fun encode(text: String): String = try {
        encrypt(text)
    } catch (e: Exception) {
        text
    }

    /**
     * Likewise, text that cannot be decrypted is handed back unchanged.
     */
    fun decode(text: String): String = try {
        decrypt(text)
    } catch (e: Exception) {
        text
    }
}
