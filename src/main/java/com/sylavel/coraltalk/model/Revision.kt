/*
 * Holds a revision's nullable id and media string.
 */
package com.sylavel.coraltalk.model

data class Revision(
    val id: String?,
    val media: String?
)
