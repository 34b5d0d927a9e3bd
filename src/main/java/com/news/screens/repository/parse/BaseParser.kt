/*
 * Decodes UTF-8 JSON streams with the injected Gson, passing the subclass-supplied type for single
 * objects and to the parseList extension for lists.
 */
package com.news.screens.repository.parse

import com.google.gson.Gson
import com.news.screens.util.extensions.parseList
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

abstract class BaseParser<T>(protected val gson: Gson) : Parser<T>{

    override fun parse(input: InputStream): T {
        return gson.fromJson(InputStreamReader(input, StandardCharsets.UTF_8), type)
    }

    override fun parseList(input: InputStream): List<T> {
        return gson.parseList(InputStreamReader(input, StandardCharsets.UTF_8), type)
    }
}
