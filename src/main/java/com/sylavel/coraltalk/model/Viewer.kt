/*
 * Viewer with a nullable username and id, and a required status and comments.
 */
package com.sylavel.coraltalk.model

data class Viewer(
    val username: String?,
    val id: String?,
    val status: Status,
    val comments: Comments
)
