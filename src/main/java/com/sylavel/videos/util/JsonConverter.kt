package com.sylavel.videos.util

import com.google.gson.Gson

/**
 * Writes the video screens' arguments as JSON, with one shared Gson.
 */
class JsonConverter private constructor(private val gson: Gson) {

    fun toJson(value: Any?): String = gson.toJson(value)

    fun getGson(): Gson = gson

    companion object {
        val instance: JsonConverter = JsonConverter(Gson())
    }
}
