/*
 * A Gson factory for a polymorphic base class. Subtypes are registered under labels. Reading looks
 * up the label in the object's type field and delegates to that subtype's adapter. Writing adds
 * the label back to the subtype's JSON. Register every subtype before Gson first asks for the base
 * type, because create copies the label map into its adapters at that moment and Gson keeps the
 * adapter it got.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a value declared as [baseType] into the subtype whose label the JSON object holds in its
 * [typeFieldName] field. An unknown or missing label fails the read with a JsonSyntaxException.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>,
    private val typeFieldName: String
) : TypeAdapterFactory {
    /**
     * The map keeps insertion order; registering a label again replaces its subtype.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<*>>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        labelToSubtype[label] = type
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val delegates = labelToSubtype.mapValues { gson.getDelegateAdapter(this, TypeToken.get(it.value)) }
        // This is the reverse map used for writing; if two labels share a subtype, the later one
        // wins.
        val labels = labelToSubtype.entries.associate { (label, subtype) -> subtype to label }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                val element = JsonParser.parseReader(reader)
                // The label must be a JSON primitive, as in {"type":"video"}; if the element is
                // not an object, asJsonObject throws IllegalStateException.
                val label = element.asJsonObject.get(typeFieldName)?.takeIf { it.isJsonPrimitive }?.asString
                    ?: throw JsonSyntaxException("cannot read $baseType: no field named $typeFieldName")
                val delegate = delegates[label]
                    ?: throw JsonSyntaxException("cannot read $baseType: no subtype registered for $label")
                // The whole tree, type field included, goes to the subtype adapter.
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(element) as R
            }

            override fun write(writer: JsonWriter, value: R?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                // The lookup uses the exact runtime class, so an instance of a subclass of a
                // registered subtype is rejected.
                val label = labels[(value as Any).javaClass]
                    ?: throw IllegalArgumentException("cannot write ${value.javaClass.name}: it is not registered")
                @Suppress("UNCHECKED_CAST")
                val delegate = delegates.getValue(label) as TypeAdapter<Any>
                val tree: JsonElement = delegate.toJsonTree(value)
                // The label is added after the subtype's own fields; addProperty overwrites any
                // existing field of the same name.
                tree.asJsonObject.addProperty(typeFieldName, label)
                gson.toJson(tree, writer)
            }
        }
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, typeFieldName: String): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, typeFieldName)
    }
}
