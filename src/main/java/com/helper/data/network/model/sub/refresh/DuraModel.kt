/*
 * Gson wrapper for the "in" block under "duration", null when that key is absent.
 */
package com.helper.data.network.model.sub.refresh

import com.google.gson.annotations.SerializedName

class DuraModel {
    @SerializedName("in")
    var inDura: InDura? = null
}
