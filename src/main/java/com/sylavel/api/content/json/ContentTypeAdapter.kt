package com.sylavel.api.content.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.sylavel.api.content.model.ContentType

/**
 * Reads a content type whatever its case ("video", "NEWS_STORY"); a name that no type has reads as
 * OTHER, as ContentDeserializer does. Writes the constant's name.
 */
class ContentTypeAdapter : TypeAdapter<ContentType>() {

    override fun read(reader: JsonReader): ContentType? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return ContentType.getInstance(reader.nextString().uppercase()) ?: ContentType.OTHER
    }

    override fun write(writer: JsonWriter, value: ContentType?) {
        if (value == null) writer.nullValue() else writer.value(value.name)
    }
}
