/*
 * Wraps a reply's data element and its nullable errors element.
 */
package com.news.c3po.api.model

import com.google.gson.JsonElement

data class C3poResponseWrap(val data: JsonElement, val errors: JsonElement?)
