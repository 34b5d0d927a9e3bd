package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.`$Gson$Types`
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.news.screens.annotation.Experimental
import com.news.screens.models.base.FrameList
import com.news.screens.models.base.FrameParams
import timber.log.Timber

/**
 * Skip frames that cause gson json parsing errors when skipInvalidFrames=true
 *
 */
@Experimental
class FrameListTypeAdapterFactory(private val skipInvalidFrames: Boolean) : TypeAdapterFactory {

    /**
     * This factory only handles FrameList; returning null lets Gson fall through to the next
     * factory for every other type.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.getRawType() != FrameList::class.java) {
            return null
        }

        // Resolves the element type from FrameList's Collection supertype, so the frames are read
        // with whatever adapter Gson has for that element type.
        val elementType = `$Gson$Types`.getCollectionElementType(type.getType(), type.getRawType())
        @Suppress("UNCHECKED_CAST")
        val elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType)) as TypeAdapter<FrameParams>
        return Adapter(gson, elementTypeAdapter) as TypeAdapter<T>
    }

    private inner class Adapter(private val gson: Gson, private val elementTypeAdapter: TypeAdapter<FrameParams>) : TypeAdapter<FrameList>() {

        override fun read(input: JsonReader): FrameList? {
            if (input.peek() == JsonToken.NULL) {
                input.nextNull()
                return null
            }
            val frames = ArrayList<FrameParams>()
            input.beginArray()
            while (input.hasNext()) {
                if (skipInvalidFrames) {
                    // The path is captured before reading, so the log names the array index of the
                    // failing frame and not where the reader stopped.
                    val path = input.path
                    try {
                        frames.add(elementTypeAdapter.read(input))
                    } catch (e: JsonSyntaxException) {
                        Timber.w(e, "Skipping invalid frame at %s", path)
                    }
                } else {
                    frames.add(elementTypeAdapter.read(input))
                }
            }
            input.endArray()
            val block = FrameList(frames)
            return block
        }

        override fun write(out: JsonWriter, value: FrameList) {
            // A delegate adapter skips this factory, so writing uses Gson's normal FrameList
            // serialization instead of calling back into this adapter.
            val delegate = gson.getDelegateAdapter(this@FrameListTypeAdapterFactory, TypeToken.get(FrameList::class.java)) as TypeAdapter<FrameList>
            delegate.write(out, value)
        }
    }
}
