/*
 * Chooses how FrameStyle JSON is read: in legacy mode each value is parsed as a LegacyFrameStyle
 * and converted, otherwise the ordinary FrameStyle adapter is used as is. Both adapter subclasses
 * share one write path through the FrameStyle delegate.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.news.screens.models.styles.FrameStyle
import com.news.screens.models.styles.LegacyFrameStyle
import java.io.IOException

/**
 * legacyMode is fixed at construction, so a Gson built with this factory reads only one of the two
 * formats.
 */
open class FrameStyleTypeAdapterFactory(protected val legacyMode: Boolean) : TypeAdapterFactory {

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only the exact raw class matches, so subclasses of FrameStyle fall through to other
        // factories.
        if (type.rawType != FrameStyle::class.java) {
            return null
        }

        // Taking the delegate past this factory stops Gson from returning this same adapter and
        // recursing.
        val frameStyleAdapter = gson.getDelegateAdapter(this, type) as TypeAdapter<FrameStyle>
        @Suppress("UNCHECKED_CAST")
        return (if(legacyMode) {
            val legacyFrameStyleAdapter = gson.getDelegateAdapter(this, TypeToken.get(LegacyFrameStyle::class.java)) as TypeAdapter<LegacyFrameStyle>
            LegacyAdapter(frameStyleAdapter, legacyFrameStyleAdapter)
        } else {
            Adapter(frameStyleAdapter)
        } as TypeAdapter<T>)
    }

    protected abstract class BaseAdapter(protected val delegate: TypeAdapter<FrameStyle>) : TypeAdapter<FrameStyle>() {

        /**
         * Writing ignores legacyMode, so a value read in legacy form is written back in the
         * FrameStyle shape.
         */
        override fun write(writer: JsonWriter, frameStyle: FrameStyle?) {
            delegate.write(writer, frameStyle)
        }
    }

    protected open class Adapter(delegate: TypeAdapter<FrameStyle>) : BaseAdapter(delegate) {

        @Throws(IOException::class)
        override fun read(reader: JsonReader): FrameStyle? {
            return delegate.read(reader)
        }
    }

    protected open class LegacyAdapter(delegate: TypeAdapter<FrameStyle>, protected val legacyDelegate: TypeAdapter<LegacyFrameStyle>) : BaseAdapter(delegate) {

        @Throws(IOException::class)
        override fun read(reader: JsonReader): FrameStyle? {
            val legacyFrameStyle = legacyDelegate.read(reader)
            return legacyFrameStyle?.toFrameStyle()
        }
    }

}
