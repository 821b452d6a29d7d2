package com.helper.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson model whose only field is the "data" string, which is null when the key is absent.
 */
class ObjData {
    @SerializedName("data")
    var data: String? = null

}
