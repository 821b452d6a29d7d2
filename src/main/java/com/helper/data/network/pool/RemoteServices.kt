/*
 * Declares two form-encoded Retrofit POST calls whose full target URL is passed on each call; both
 * send the same "datas" and "token" fields, and the response is read into ObjData or ObjTacking.
 */
package com.helper.data.network.pool

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

import com.helper.data.network.model.ObjData
import com.helper.data.network.model.ObjTacking

interface RemoteServices{
    @FormUrlEncoded
    @POST
    suspend fun postData(@Url url: String, @Field("datas") data: String, @Field("token") token: String): ObjData

    @FormUrlEncoded
    @POST
    suspend fun trackingData(@Url url: String, @Field("datas") data: String, @Field("token") token: String): ObjTacking
}
