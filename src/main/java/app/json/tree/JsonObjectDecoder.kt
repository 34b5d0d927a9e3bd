/*
 * Decodes a class-like value from a JsonObject tree by walking the descriptor's elements in order.
 * decodeElementIndex picks the next element and records in isMissingValue when an absent nullable
 * element must read as null; decodeNotNullMark then uses that flag. beginStructure opens a nested
 * decoder for objectDescriptor, and endStructure rejects keys the descriptor does not know.
 */
package app.json.tree

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.jsonCachedSerialNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

internal open class JsonObjectDecoder(
    json: Json,
    override val jsonObject: JsonObject,
    private val classDiscriminator: String? = null,
    private val objectDescriptor: SerialDescriptor? = null,
) : AbstractJsonTreeDecoder(json, jsonObject) {
    /**
     * Index of the next descriptor element to examine; it only grows, so each element is offered
     * at most once.
     */
    private var currentIndex = 0
    /**
     * True when the current element is absent from the object but must decode as null; it is reset
     * for every element examined.
     */
    private var isMissingValue = false

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (this.currentIndex < descriptor.elementsCount) {
            val name = descriptor.getTag(currentIndex++)
            val index = currentIndex - 1
            this.isMissingValue = false


            // isMissingDefault runs only when the key is absent. Example: with a present and b
            // absent (String?, explicitNulls off), calls return 0, then 1 with isMissingValue set
            // so b reads null, then DECODE_DONE.
            val isHiddenDefaultNonOptionalNullableProperty = jsonObject.containsKey(name) || isMissingDefault(descriptor, index)
            // With `coerceInputValues`, an optional element holding null for a non-nullable type or an unknown enum name is skipped
            val isUnknownEnumValueHiddenNullableProperty = isHiddenDefaultNonOptionalNullableProperty
                    && configuration.coerceInputValues
                    && isUnknownEnumValue(descriptor, index, name)

            if (isHiddenDefaultNonOptionalNullableProperty && !isUnknownEnumValueHiddenNullableProperty) {
                return index
            }
        }
        return CompositeDecoder.DECODE_DONE
    }

    private fun isMissingDefault(descriptor: SerialDescriptor, index: Int): Boolean =
        (!json.configuration.explicitNulls && !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable).also { isMissingValue = it }

    private fun isUnknownEnumValue(descriptor: SerialDescriptor, index: Int, tag: String): Boolean {
        // Non-optional elements return false here, so the getValue lookups below run only for keys
        // that exist.
        if (descriptor.isElementOptional(index)) {
            val elemDescriptor = descriptor.getElementDescriptor(index)
            if (!elemDescriptor.isNullable && getElementByTag(tag) is JsonNull) {
                return true
            }
            if (elemDescriptor.kind != SerialKind.ENUM ||
                (elemDescriptor.isNullable && getElementByTag(tag) is JsonNull)
            ) {
                return false
            }
            val value = (getElementByTag(tag) as? JsonPrimitive)?.contentOrNull
            // Null content is not treated as unknown; only a name that matches no enum entry is.
            return value != null && getJsonNameIndex(elemDescriptor, json, value) == CompositeDecoder.UNKNOWN_NAME
        }
        return false
    }

    /**
     * Only a descriptor identical to objectDescriptor gets a fresh decoder over the current
     * element, and it keeps the discriminator so endStructure accepts that key.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder =
        if (descriptor === objectDescriptor) {
            val element = this.currentObject()
            if (element !is JsonObject) {
                throw BaseRow.jsonDecodingException(
                    -1,
                    "Expected ${JsonObject::class} as the serialized body of ${descriptor.serialName}, but had ${element::class}"
                )
            }
            JsonObjectDecoder(
                json = json,
                jsonObject = element,
                classDiscriminator = classDiscriminator,
                objectDescriptor = objectDescriptor
            )
        } else {
            super.beginStructure(descriptor)
        }

    /**
     * getValue throws when the tag is absent, which is why decodeNotNullMark answers missing
     * nullable elements first.
     */
    override fun getElementByTag(tag: String): JsonElement = jsonObject.getValue(tag)

    override fun elementName(desc: SerialDescriptor, index: Int): String {
        desc.namingStrategy(json)
        val baseName = desc.getElementName(index)

        if (!configuration.useAlternativeNames) return baseName
        // Fast path: the primary name is present in the object
        if (baseName in jsonObject.keys) return baseName

        // Otherwise use the first key that is an alternative name of this element
        val deserializationNamesMap = json.deserializationNamesMap(desc)
        // Example: element 2 is "id" with alternative "ID"; for {"ID":5}, "ID" is returned because
        // the names map sends it to 2.
        return jsonObject.keys.find { deserializationNamesMap[it] == index } ?: baseName
    }

    override fun endStructure(descriptor: SerialDescriptor) {
        // Polymorphic wrappers and configurations that ignore unknown keys skip the check.
        if (configuration.ignoreUnknownKeys || descriptor.kind is PolymorphicKind) return
        descriptor.namingStrategy(json)
        val names = if (!configuration.useAlternativeNames) descriptor.jsonCachedSerialNames()
            else descriptor.jsonCachedSerialNames() + (json.schemaCache.get(descriptor, deserializationNamesKey)?.keys ?: emptySet())
        for (key in jsonObject.keys) {
            // The discriminator key is not among the descriptor's names, so it is exempted here.
            if (key !in names && key != classDiscriminator) {
                throw BaseRow.unknownKeyException(key, jsonObject.toString())
            }
        }
    }

    /**
     * A missing nullable element reports null without touching the tree, where its key does not
     * exist.
     */
    override fun decodeNotNullMark(): Boolean = !isMissingValue && super.decodeNotNullMark()
}
