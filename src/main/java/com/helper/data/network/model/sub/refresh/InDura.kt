/*
 * Gson model of three integer values, each defaulting to zero.
 */
package com.helper.data.network.model.sub.refresh

import com.google.gson.annotations.SerializedName

class InDura {
    /**
     * The key keeps the spelling "refesh_data" to match the JSON, so leave it as is.
     */
    @SerializedName("refesh_data")
    var refesh_data = 0

    @SerializedName("duration_open_app")
    var appOpen = 0

    @SerializedName("duration")
    var duration = 0
}
