package com.sylavel.coraltalk.model

/**
 * One story's comment count from a bulk count request, keyed by the id the caller gave it.
 */
data class BulkCommentsCountResponseData(val id: String, val commentsCount: Int)
