/*
 * Gson body for a Vidora request, serialized as a "data" array of event objects keyed by the
 * SerializedName values, such as user_id.
 */
package com.sylavel.android_analytics

import com.google.gson.annotations.SerializedName

internal data class VidoraRequest(
        @SerializedName("data") val dataList:List<Data>
        ) {

    data class Data(
            @SerializedName("type") val type:String,
            @SerializedName("user_id") val userId:String,
            @SerializedName("content_id")val contentId:String,
            @SerializedName("os") val os:String,
            @SerializedName("device") val device:String,
            @SerializedName("environment") val environment:String)

}
