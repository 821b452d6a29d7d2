package com.cydaro.messageprank.data.model

import android.net.Uri

/**
 * A picture the app saved: its MediaStore id, file path (or content URI string), URI and title.
 */
data class Gallery(
    @JvmField val id: Long,
    @JvmField val path: String?,
    @JvmField val uri: Uri?,
    @JvmField val name: String?
)
