/*
 * Holds one node's data: only id is required, and every other field is nullable, so readers must
 * handle absent values.
 */
package com.sylavel.coraltalk.model

import app.comments4.ModerationStatus

/**
 * Because parent is itself a Node, a node can carry its ancestor chain; status reuses
 * ModerationStatus from app.comments4.
 */
data class Node(
        val id: String,
        val author: Author?,
        val allChildComments: AllChildComments?,
        val parent: Node?,
        val body: String?,
        val createdAt: String?,
        val status: ModerationStatus?,
        val rating: String?,
        val editing: Editing?,
        val tags: List<Tag>?,
        val actionCounts: ActionCounts?,
        val viewerActionPresence: ViewerActionPresence?,
        val canReply: Boolean?,
        val revision: Revision?,
        val site: Site?,
        val story: Story?,
        val replies: Replies?
)
