/*
 * Returns a new random UUID as a string on each call.
 */
package com.sylavel.newskit.util.identifier

import java.util.UUID

object IdentifierProvider {
    fun random() = UUID.randomUUID().toString()
}
