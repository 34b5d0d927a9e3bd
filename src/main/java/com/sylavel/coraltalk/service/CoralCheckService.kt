package com.sylavel.coraltalk.service

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/** Asks the comments host whether it holds a story for an article; the raw body is the answer. */
interface CoralCheckService {

    @GET("story/{articleId}")
    fun checkStory(@Path("articleId") articleId: String): Call<ResponseBody>
}
