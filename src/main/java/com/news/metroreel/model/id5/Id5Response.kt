package com.news.metroreel.model.id5

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson builds it through the no-argument constructor: a fresh
 * response gets [receivedAt] = now, a stored one keeps the time it was received.
 */
data class Id5Response(
    @SerializedName("universal_uid") val universalUid: String? = null,
    @SerializedName("original_uid") val originalUid: String? = null,
    @SerializedName("signature") val signature: String? = null,
    @SerializedName("cache_control") val cacheControl: CacheControl? = null,
    @SerializedName("received_at") val receivedAt: Long = System.currentTimeMillis()
)

data class CacheControl(@SerializedName("max_age_sec") val maxAgeSec: Long = 0)

/** True once the response is older than the max age it came with (no max age: expired). */
fun Id5Response.isExpired(now: Long = System.currentTimeMillis()): Boolean =
    now >= receivedAt + (cacheControl?.maxAgeSec ?: 0) * 1000
