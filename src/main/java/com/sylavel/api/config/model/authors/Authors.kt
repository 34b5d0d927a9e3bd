/*
 * Wraps a nullable list of Author profiles under the key authors.
 */
package com.sylavel.api.config.model.authors

data class Authors(
    val authors: List<Author>? = null
)
