/*
 * The id and username of a comment's author, both nullable.
 */
package com.sylavel.coraltalk.model

data class Author(
    val id: String?,
    val username: String?
)
