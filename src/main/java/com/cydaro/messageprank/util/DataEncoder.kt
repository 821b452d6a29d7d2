package com.cydaro.messageprank.util

/**
 * Encrypts the body of a request to the app's server; it throws where encrypt does.
 */
object DataEncoder {
    /**
     * Has no fallback of its own; callers must catch what encrypt throws.
     */
    fun encode(data: String): String = encrypt(data)
}
