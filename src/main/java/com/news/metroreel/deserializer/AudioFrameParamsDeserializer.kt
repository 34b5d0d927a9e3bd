/*
 * Builds MEAudioFrameParams from an audio frame JSON object in three steps. It saves the title
 * text, deletes "title" from the object, and lets a private Gson map the rest, with Media resolved
 * to MEMedia. It then sets the saved title on the result.
 */
package com.news.metroreel.deserializer

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.news.screens.repository.typeadapter.ConcreteTypeRuntimeTypeAdapterFactory
import com.sylavel.newscomau.app.frames.audio.params.MEAudioFrameParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newskit.data.api.model.Media

import java.lang.reflect.Type

/*
 * The incoming "title" is an object with a "text" member; it is flattened into the
 * string title of MEAudioFrameParams.
 */
class AudioFrameParamsDeserializer : JsonDeserializer<MEAudioFrameParams> {
    /**
     * This separate Gson does not register this deserializer, so the fromJson call below does not
     * recurse back into it.
     */
    val gson = GsonBuilder()
            .registerTypeAdapterFactory(
                    ConcreteTypeRuntimeTypeAdapterFactory.of(Media::class.java,
                            MEMedia::class.java)
            ).create()

    companion object {
        const val MEMBER_TITLE = "title"
    }

    override fun deserialize(jsonElementParam: JsonElement?, type: Type?, context: JsonDeserializationContext?): MEAudioFrameParams {

        // Gives "" when "title" or its "text" member is absent. A non-object input makes
        // asJsonObject throw.
        val title = if (jsonElementParam != null && jsonElementParam.asJsonObject != null && jsonElementParam.asJsonObject.has(MEMBER_TITLE)) {
            jsonElementParam?.asJsonObject?.getAsJsonObject("title")?.get("text")?.asString ?: ""
        } else {
            ""
        }

        if (jsonElementParam != null && jsonElementParam.asJsonObject != null && jsonElementParam.asJsonObject.has(MEMBER_TITLE)) {
            // Removed so Gson does not try to read an object into the String title; this edits the
            // caller's tree in place.
            jsonElementParam.asJsonObject.remove("title")
        }

        val audioParam = gson.fromJson(jsonElementParam, MEAudioFrameParams::class.java) as MEAudioFrameParams
        audioParam.title = title
        return audioParam
    }
}
