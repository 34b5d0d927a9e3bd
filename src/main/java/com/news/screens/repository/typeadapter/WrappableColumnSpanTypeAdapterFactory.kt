/*
 * A Gson factory for exactly WrappableColumnSpan. A JSON string is read as a number followed by
 * the name of a Type. Any other JSON token, and all writing, go to the adapter Gson would
 * otherwise use.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.news.screens.models.styles.WrappableColumnSpan

/**
 * Reads a column span given as a string, a number and its unit ("0.5cw", "120dp") or "intrinsic";
 * an object is read field by field.
 */
class WrappableColumnSpanTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType != WrappableColumnSpan::class.java) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T? {
                if (reader.peek() != JsonToken.STRING) return delegate.read(reader)
                val text = reader.nextString().trim()
                val span = WrappableColumnSpan()
                // It takes the first Type, in declaration order, whose name ends the text with
                // case ignored; both "intrinsic" and "INTRINSIC" match Intrinsic.
                val unit = WrappableColumnSpan.Type.values().firstOrNull { text.endsWith(it.name, ignoreCase = true) }
                    ?: throw JsonSyntaxException("not a column span: $text")
                span.type = unit
                // Intrinsic takes no number, so value keeps whatever WrappableColumnSpan() set,
                // and any text before the name is not read.
                if (unit != WrappableColumnSpan.Type.Intrinsic) {
                    // The matched name and the surrounding spaces are dropped, and the rest is
                    // parsed as a float; an empty or non-numeric rest throws JsonSyntaxException.
                    span.value = text.dropLast(unit.name.length).trim().toFloatOrNull()
                        ?: throw JsonSyntaxException("not a column span: $text")
                }
                @Suppress("UNCHECKED_CAST")
                return span as T
            }

            override fun write(writer: JsonWriter, value: T) = delegate.write(writer, value)
        }
    }
}
