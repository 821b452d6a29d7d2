package com.cydaro.messageprank.util

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * The cipher of encrypt and decrypt (AesCryptKt.kt): AES/CBC over bodies padded with spaces. The
 * key and IV are hidden and none is made here, so both throw and their callers' fallbacks run.
 */
class AesCrypt {
    /**
     * Each AesCrypt builds its own cipher; NoPadding only takes input in whole 16-byte blocks.
     */
    val cipher: Cipher? = Cipher.getInstance("AES/CBC/NoPadding")

    companion object {
        val keyspec: SecretKeySpec? = null
        val ivspec: IvParameterSpec? = null
    }
}
