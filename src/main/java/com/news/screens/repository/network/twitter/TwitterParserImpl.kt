/*
 * Names TwitterResponse as the parse type for BaseParser, built on the given Gson, and implements
 * TwitterParser.
 */
package com.news.screens.repository.network.twitter

import com.google.gson.Gson
import com.news.screens.repository.parse.BaseParser

open class TwitterParserImpl(gson: Gson) : BaseParser<TwitterResponse>(gson), TwitterParser {
    override val type: Class<TwitterResponse>
        get() = TwitterResponse::class.java
}
