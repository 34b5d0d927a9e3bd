/*
 * Wraps a site's nullable id in a data class.
 */
package com.sylavel.coraltalk.model

data class Site(
    val id: String?
)
