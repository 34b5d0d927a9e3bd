/*
 * Gson helpers that parse JSON arrays into Kotlin lists. They build the List<T> Type either from a
 * reified type argument, through an anonymous TypeToken subclass, or from a Class, through
 * TypeToken.getParameterized.
 */
package com.news.screens.util.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Reader
import java.io.StringReader
import java.lang.reflect.Type

inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type

inline fun <reified T> Gson.parseList(reader: Reader): List<T> = fromJson(reader, genericType<List<T>>())

@Suppress("UNUSED")
fun <T> Gson.parseList(reader: Reader, clazz: Class<T>): List<T> = fromJson(reader, TypeToken.getParameterized(List::class.java, clazz).type)

@Suppress("UNUSED")
inline fun <reified T> Gson.parseList(json: String): List<T> =
    if (json.isBlank()) emptyList<T>() else fromJson(StringReader(json), genericType<List<T>>())

@Suppress("UNUSED")
fun <T> Gson.parseList(json: String, clazz: Class<T>): List<T> = if (json.isBlank()) emptyList() else parseList(StringReader(json), clazz)
