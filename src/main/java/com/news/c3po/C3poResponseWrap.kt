/*
 * Holds a response's data element and its optional errors element.
 */
package com.news.c3po

import com.google.gson.JsonElement

internal data class C3poResponseWrap(val data: JsonElement, val errors: JsonElement?)
