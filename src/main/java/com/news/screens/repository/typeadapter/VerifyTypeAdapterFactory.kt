/*
 * Wraps every Gson adapter so that each deserialized object implementing Verifiable is passed,
 * with the validator map, to a static verify method on a class found by reflection. These methods
 * are looked up once per class and cached. Writes pass straight through.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.news.screens.repository.typeadapter.validators.FieldValidator
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

/**
 * Adds support for calling the generated "_Verifier" class for deserialized
 * [Verifiable] objects
 */
class VerifyTypeAdapterFactory(private val validators: Map<Class<*>, FieldValidator>) : TypeAdapterFactory {
    /**
     * Keyed by the object's concrete class. The map is concurrent, so one factory can serve reads
     * on several threads.
     */
    private val verifiers: ConcurrentHashMap<Class<*>, Method> = ConcurrentHashMap()

    internal fun getVerifierFunctionFor(clazz: Class<*>): Method {
        return verifiers.getOrPut(clazz) {
            // Built from the package and the simple name, so com.news.Foo maps to
            // com.news.Foo_Verifier, and a nested class loses its outer class name.
            val normalClassName = "${clazz.`package`?.name}.${clazz.simpleName}"
            val verifierClassName = normalClassName + "_Verifier"

            try {
                val verifierClass = Class.forName(verifierClassName)
                // Takes the first public method named verify. It is later invoked statically with
                // the object and the validator map.
                verifierClass.methods.first { it.getName() == "verify" }
            } catch (ex: ClassNotFoundException) {
                throw IllegalStateException(normalClassName + " should have a verifier " +
                        "generated, but it doesn't")
            }
        }
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegateAdapter = gson.getDelegateAdapter(this@VerifyTypeAdapterFactory, type)
        return object : TypeAdapter<T>() {
            @Throws(IOException::class)
            override fun read(jsonReader: JsonReader): T? {
                val o = delegateAdapter.read(jsonReader)
                if (o is Verifiable) {
                    try {
                        getVerifierFunctionFor(o.javaClass).invoke(null, o, validators)
                    } catch (e: InvocationTargetException) {
                        e.cause?.let {
                            throw JsonSyntaxException(it)
                        }
                    }
                }
                return o
            }

            @Throws(IOException::class)
            override fun write(jsonWriter: JsonWriter, value: T) {
                delegateAdapter.write(jsonWriter, value)
            }
        }
    }
}
