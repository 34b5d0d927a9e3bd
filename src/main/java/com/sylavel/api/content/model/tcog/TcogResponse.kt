package com.sylavel.api.content.model.tcog

import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Layout
import java.io.Serializable

/**
 * A content feed: the stories of a route, section or author, and the layouts that group them.
 * Either list is null when the response leaves it out.
 */
class TcogResponse(
    @JvmField val results: List<Content>? = null,
    @JvmField val layout: List<Layout>? = null
) : Serializable
