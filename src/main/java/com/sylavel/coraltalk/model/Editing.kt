package com.sylavel.coraltalk.model

/**
 * Whether a comment was edited, and until when its author may still edit it.
 */
data class Editing(
    val edited: Boolean?,
    val editableUntil: String?
)
