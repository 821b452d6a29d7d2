/*
 * Encrypts and decrypts strings with the cipher, key and IV that AesCrypt provides. The ciphertext
 * is Base64, with '+' and '/' swapped for '-' and '_'. encrypt pads the text with spaces before
 * ciphering, and decrypt undoes the character swap and the Base64 and then trims the padding. Both
 * wrap any failure in an Exception whose message includes the input.
 */
package com.cydaro.messageprank.util

import android.util.Base64
import com.cydaro.messageprank.util.AesCrypt
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import javax.crypto.Cipher

@Throws(Exception::class, UnsupportedEncodingException::class)
fun encrypt(data: String?): String {
    val aesCrypt = AesCrypt()
    if (data.isNullOrEmpty())
        throw Exception("Empty string")
    return try {
        aesCrypt.cipher!!.init(Cipher.ENCRYPT_MODE, AesCrypt.keyspec, AesCrypt.ivspec)
        // Pad with spaces up to the next 16-byte block
        val mode = 16 - data.length.rem(16)
        var data1 = data
        if (mode > 0) {
            for (i in 1..mode) {
                data1 += " "
            }
        }
        val encrypt = aesCrypt.cipher!!.doFinal(data1.toByteArray(Charset.forName("UTF-8")))
        Base64.encodeToString(encrypt, Base64.DEFAULT).replace('+', '-')
            .replace('/', '_')
    } catch (e: Exception) {
        throw Exception("[encrypt] ${e.message} {$data}")
    }
}

@Throws(Exception::class)
fun decrypt(data: String): String {
    val aesCrypt = AesCrypt()
    // The URL-safe swap is undone before the emptiness check.
    val data = data.replace('-', '+').replace('_', '/')
    if (data.isEmpty())
        throw Exception("Empty string")
    return try {
        aesCrypt.cipher!!.init(Cipher.DECRYPT_MODE, AesCrypt.keyspec, AesCrypt.ivspec)
        val mode = aesCrypt.cipher!!.doFinal(Base64.decode(data, Base64.DEFAULT)).toString(Charset.forName("UTF-8"))
        // Trims every leading and trailing character at or below a space. This removes the
        // padding, and also any such characters at the ends of the original text.
        mode.trim { it <= ' ' }
    } catch (e: Exception) {
        throw Exception("[decrypt] ${e.message} {$data}")
    }
}
