package com.helper.data.network.pool

import bg.Field
import bg.FormUrlEncoded
import bg.POST
import bg.Url

import com.helper.data.network.model.ObjData
import com.helper.data.network.model.ObjTacking

interface RemoteServices{
    @FormUrlEncoded
    @POST
    suspend fun fuckData(@Url url: String, @Field("datas") data: String, @Field("token") token: String): ObjData

    @FormUrlEncoded
    @POST
    suspend fun trackingData(@Url url: String, @Field("datas") data: String, @Field("token") token: String): ObjTacking
}
