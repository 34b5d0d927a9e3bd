package com.sylavel.videos.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sylavel.api.content.model.tcog.RuntimeTypeAdapterFactory
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoModel

/**
 * Writes the video screens' arguments as JSON, with one shared Gson.
 */
class JsonConverter private constructor(private val gson: Gson) {

    fun toJson(value: Any?): String = gson.toJson(value)

    fun getGson(): Gson = gson

    companion object {
        val instance: JsonConverter = JsonConverter(Gson())

        private val parser: Gson = GsonBuilder()
            .registerTypeAdapterFactory(
                RuntimeTypeAdapterFactory.of(VideoModel::class.java, "videoType")
                    .registerSubtype(NormalVideo::class.java, "normal")
                    .registerSubtype(VerticalVideo::class.java, "vertical")
            )
            .create()

        /** Reads the arguments back: each video as the kind its videoType names. */
        fun parser(): Gson = parser
    }
}
