/*
 * Pairs a nullable endCursor string with a nullable hasNextPage flag for paging.
 */
package com.sylavel.coraltalk.model

data class PageInfo(
        val endCursor: String?,
        val hasNextPage: Boolean?
)
