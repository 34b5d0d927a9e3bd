/*
 * Contract for decoding an input stream into one T or a list of T, where each implementation
 * supplies T's runtime class.
 */
package com.news.screens.repository.parse

import com.google.gson.reflect.TypeToken
import java.io.InputStream
import java.lang.reflect.Type

interface Parser<T> {
    fun parse(input: InputStream): T

    fun parseList(input: InputStream): List<T>

    val type: Class<T>

    @Deprecated("Since v0.19.10. Class<T> is enough.")
    val listType: Type
        get() = object : TypeToken<List<T>>() {}.type
}
