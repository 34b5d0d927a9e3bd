/*
 * Lets Room keep MEMedia, Text, Image, EpisodeDescriptionParams and Comments values in text
 * columns as JSON. Each type has a writer that turns it into a string and a matching reader that
 * turns it back, and both go through the one Gson held by the class.
 */
package com.sylavel.newscomau.app.utils

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.frames.EpisodeDescriptionParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.Comments

/**
 * Gson comes in through the constructor, so every writer and reader pair uses the same instance
 * and the same field mapping.
 */
class PodcastDatabaseTypeConverter(val gson: Gson) {

    /**
     * A null value is written as the JSON text "null", and the matching reader turns that back
     * into null, so nullable fields survive a round trip.
     */
    @TypeConverter
    fun meMediaToString(meMedia: MEMedia?): String {
        return gson.toJson(meMedia)
    }

    @TypeConverter
    fun stringToMEMedia(json: String?): MEMedia? {
        // A null column gives back null, while malformed JSON makes Gson throw instead of
        // returning null.
        return gson.fromJson(json, MEMedia::class.java)
    }

    @TypeConverter
    fun textToString(text: Text?): String {
        return gson.toJson(text)
    }

    @TypeConverter
    fun strongToText(json: String?): Text? {
        return gson.fromJson(json, Text::class.java)
    }

    @TypeConverter
    fun imageToString(image: Image?): String {
        return gson.toJson(image)
    }

    @TypeConverter
    fun stringToImage(json: String?): Image? {
        return gson.fromJson(json, Image::class.java)
    }

    @TypeConverter
    fun episodeDescriptionParamsToString(episodeDescriptionParams: EpisodeDescriptionParams?): String {
        return gson.toJson(episodeDescriptionParams)
    }

    @TypeConverter
    fun stringToEpisodeDescriptionParams(json: String?): EpisodeDescriptionParams? {
        return gson.fromJson(json, EpisodeDescriptionParams::class.java)
    }

    @TypeConverter
    fun commentsToString(comments: Comments?): String {
        return gson.toJson(comments)
    }

    @TypeConverter
    fun stringToComments(json: String?): Comments? {
        return gson.fromJson(json, Comments::class.java)
    }


}
