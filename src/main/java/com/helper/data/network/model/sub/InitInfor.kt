/*
 * Root Gson model of the init JSON, nesting app info, per-network settings, the "among" values and
 * the "duration" block; a missing key leaves its property null.
 */
package com.helper.data.network.model.sub

import com.google.gson.annotations.SerializedName
import com.helper.data.network.model.sub.among.AmongModel
import com.helper.data.network.model.sub.refresh.DuraModel

class InitInfor {
    @SerializedName("info")
    var appInFor: AppInFor? = null

    @SerializedName("network")
    var networkModel: NetworkModel? = null

    @SerializedName("among")
    var amongModel: AmongModel? = null

    @SerializedName("duration")
    var duraModel: DuraModel? = null
}
