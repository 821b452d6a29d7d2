/*
 * Holds one nullable "data" string that Gson reads from JSON.
 */
package com.helper.data.network.model

import com.google.gson.annotations.SerializedName

class ObjData {
    @SerializedName("data")
    @get:JvmName("data")
    var data: String? = null

    fun getData(): String? = data

}
