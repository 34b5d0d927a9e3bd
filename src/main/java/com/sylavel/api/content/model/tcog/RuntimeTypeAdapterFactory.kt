package com.sylavel.api.content.model.tcog

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads a value of baseType as the subtype its label names. The label is the value of the first of
 * typeFieldNames that the object holds; labels match exactly. An object with no label, or with a
 * label no subtype is registered for, reads as null, so one unknown item leaves the rest of a list
 * readable.
 */
class RuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<T>,
    private val typeFieldNames: Array<out String>
) : TypeAdapterFactory {

    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        require(!labelToSubtype.containsKey(label)) { "label $label is already registered" }
        labelToSubtype[label] = type
        subtypeToLabel.putIfAbsent(type, label)
        return this
    }

    override fun <R : Any?> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        if (type.rawType != baseType) return null
        val delegates = labelToSubtype.mapValues { (_, subtype) ->
            gson.getDelegateAdapter(this, TypeToken.get(subtype))
        }
        val writers = subtypeToLabel.keys.associateWith { subtype ->
            gson.getDelegateAdapter(this, TypeToken.get(subtype))
        }
        @Suppress("UNCHECKED_CAST")
        return object : TypeAdapter<Any?>() {
            override fun read(reader: JsonReader): Any? {
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull()
                    return null
                }
                val element = JsonParser.parseReader(reader)
                if (!element.isJsonObject) return null
                val label = labelOf(element.asJsonObject) ?: return null
                val delegate = delegates[label] ?: return null
                return delegate.fromJsonTree(element)
            }

            override fun write(writer: JsonWriter, value: Any?) {
                if (value == null) {
                    writer.nullValue()
                    return
                }
                val label = subtypeToLabel[value.javaClass]
                val delegate = writers[value.javaClass] as TypeAdapter<Any>?
                if (label == null || delegate == null) {
                    writer.nullValue()
                    return
                }
                val tree = delegate.toJsonTree(value)
                // The label goes under the first name, which read looks at first, so the value reads
                // back as the same subtype.
                if (tree.isJsonObject) tree.asJsonObject.add(typeFieldNames.first(), JsonPrimitive(label))
                gson.toJson(tree, writer)
            }
        }.nullSafe() as TypeAdapter<R>
    }

    private fun labelOf(json: JsonObject): String? {
        for (name in typeFieldNames) {
            val field: JsonElement? = json.get(name)
            if (field != null && field.isJsonPrimitive) return field.asString
        }
        return null
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, vararg typeFieldNames: String): RuntimeTypeAdapterFactory<T> {
            require(typeFieldNames.isNotEmpty()) { "at least one type field name is needed" }
            return RuntimeTypeAdapterFactory(baseType, typeFieldNames)
        }
    }
}
