/*
 * A Gson factory for Margin and its subclasses that accepts a bare number as shorthand. It hands
 * every other JSON form, and all writing, to the adapter Gson would use without it, so writing
 * never produces the shorthand.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.news.screens.models.styles.Margin

/**
 * Reads a margin given as one number as that margin on all four sides; an object is read field by
 * field.
 */
class MarginTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // isAssignableFrom also admits subclasses, but the number shorthand still builds a plain
        // Margin.
        if (!Margin::class.java.isAssignableFrom(type.rawType)) return null
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun read(reader: JsonReader): T? {
                if (reader.peek() != JsonToken.NUMBER) return delegate.read(reader)
                // For example, 8 gives Margin(8, 8, 8, 8); a fractional value such as 1.5 makes
                // nextInt throw a NumberFormatException.
                val all = reader.nextInt()
                @Suppress("UNCHECKED_CAST")
                return Margin(all, all, all, all) as T
            }

            override fun write(writer: JsonWriter, value: T) = delegate.write(writer, value)
        }
    }
}
