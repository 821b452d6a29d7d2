/*
 * Gson model with one integer "status" field, which stays zero when the key is missing.
 */
package com.helper.data.network.model

import com.google.gson.annotations.SerializedName

class ObjTacking {
    @SerializedName("status")
    var status = 0

}
