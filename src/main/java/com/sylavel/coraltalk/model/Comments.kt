/*
 * Groups a list of edges with the page info for that list.
 */
package com.sylavel.coraltalk.model

data class Comments(
    val edges: List<Edge>,
    val pageInfo: PageInfo
)
