/*
 * Reads a JSON string into a Height by handing the whole string to the Height constructor. Writes
 * a Height back as one string: its number plus a unit suffix, or the word intrinsic.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.news.screens.models.styles.Height
import timber.log.Timber
import java.io.IOException

open class HeightTypeAdapter : TypeAdapter<Height>() {

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Height? {
        // Any token that is not a string, including JSON null or a number, is skipped and read as
        // null.
        if (reader.peek() == JsonToken.STRING) {
            try {
                val heightString = reader.nextString()
                return Height(heightString)
            } catch (e: Exception) {
                Timber.e(e)
            }

        } else {
            // Consume the unsupported value so the reader stays in a valid state
            reader.skipValue()
        }
        return null
    }

    @Throws(IOException::class)
    override fun write(writer: JsonWriter, height: Height?) {
        if (height == null) {
            writer.nullValue()
        } else if (height.isIntrinsic()) {
            writer.value("intrinsic")
        } else if (height.isContainerHeight()) {
            // For example, a container height whose number prints as 50 is written as "50ch".
            writer.value("${height.number}ch")
        } else if (height.isFrameWidth()) {
            writer.value("${height.number}tw")
        } else if (height.isDPHeight()) {
            writer.value("${height.number}dp")
        } else {
            Timber.e("Unknown unit for height-value: " + height.number + " " + height.unit)
        }
    }

}
