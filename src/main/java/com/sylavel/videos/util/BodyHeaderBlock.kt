package com.sylavel.videos.util

import java.net.URI

/**
 * The domain a video's credited source names, in the form resolveCreditedSource compares with the
 * original source's host: a URL gives its host, a bare name stays as written; "www." is dropped.
 */
object BodyHeaderBlock {
    fun sourceDomain(creditedSource: String): String {
        val host = try {
            URI(creditedSource.trim()).host
        } catch (e: Exception) {
            null
        }
        return (host ?: creditedSource.trim()).replace("www.", "")
    }
}
