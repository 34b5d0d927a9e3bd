/*
 * A Gson factory that answers only for the exact base class and hands back the adapter Gson would
 * otherwise use for the concrete class. The private constructor leaves of() as the only way to
 * build one.
 */
package com.news.screens.repository.typeadapter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

/**
 * Reads and writes every value declared as [baseType] as the single [concreteType].
 */
class ConcreteTypeRuntimeTypeAdapterFactory<T> private constructor(
    private val baseType: Class<*>,
    private val concreteType: Class<out T>
) : TypeAdapterFactory {

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // This is an exact raw-class match, so a subclass of baseType falls through to the other
        // factories.
        if (type.rawType != baseType) return null
        // getDelegateAdapter skips this factory, so asking for concreteType does not loop back
        // here.
        @Suppress("UNCHECKED_CAST")
        return gson.getDelegateAdapter(this, TypeToken.get(concreteType)) as TypeAdapter<R>
    }

    companion object {
        @JvmStatic
        fun <T> of(baseType: Class<T>, concreteType: Class<out T>): ConcreteTypeRuntimeTypeAdapterFactory<T> =
            ConcreteTypeRuntimeTypeAdapterFactory(baseType, concreteType)
    }
}
