/*
 * Retrofit interface whose one call POSTs the form fields datas and token to a path chosen per
 * call, returning ObjData.
 */
package com.vallavo.lightingpre.network

import com.helper.data.network.model.ObjData
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface RemoteServices {
    /**
     * With encoded = true, Retrofit leaves the path value unescaped, so slashes pass through.
     */
    @POST("/{path}")
    @FormUrlEncoded
    fun getData(@Path(value = "path", encoded = true) path : String,@Field("datas") data: String, @Field("token") token: String): Call<ObjData>
}
