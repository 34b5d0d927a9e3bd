package com.sylavel.commonapi.model.gifting

/**
 * The gift service's answer: the link to share, how many gifts the reader has left in this cycle
 * and when the next cycle starts (an ISO date).
 */
data class ElraTroResponse(
    val pathWithToken: String?,
    val remainingAllowance: Int,
    val nextCycleExpiry: String?,
)
