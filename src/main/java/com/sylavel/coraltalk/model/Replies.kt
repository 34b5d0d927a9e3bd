/*
 * Holds one page of reply edges together with its pagination info.
 */
package com.sylavel.coraltalk.model

data class Replies(
    val edges: List<Edge>,
    val pageInfo: PageInfo
)
