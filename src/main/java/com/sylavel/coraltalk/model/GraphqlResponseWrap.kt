/*
 * Keeps the data and optional errors as raw Gson JSON trees; @Keep stops shrinking from removing
 * or renaming it.
 */
package com.sylavel.coraltalk.model

import androidx.annotation.Keep
import com.google.gson.JsonElement

@Keep
data class GraphqlResponseWrap(val data: JsonElement, val errors: JsonElement?)
