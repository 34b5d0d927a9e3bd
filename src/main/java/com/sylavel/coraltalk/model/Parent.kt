package com.sylavel.coraltalk.model

/**
 * The comment a reply answers: its id and the id of the thread it belongs to.
 */
data class Parent(
    val id: String?,
    val parentId: String? = null
)
