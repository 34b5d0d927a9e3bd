package com.news.screens.theaters

import com.news.screens.models.base.Theater
import com.news.screens.util.TypeRegistry

/**
 * Registers a theater class under its type key, as frame factories do for frames:
 * `registry.register(MyTheater.MyTheaterEntry())`.
 */
interface TheaterEntry<T : Theater<*, *>> : TypeRegistry.Entry<Theater<*, *>> {
    /** The "type" value of the theater JSON that selects this class. */
    fun typeKey(): String

    fun paramClass(): Class<T>

    override fun getLabel(): String = typeKey()

    override fun getType(): Class<out Theater<*, *>> = paramClass()
}
