package com.sylavel.commonapi.model.gifting

/**
 * Asks the gift service for a gift link: the article's share link, the brand it is gifted from,
 * the signed-in reader's token and the prefix of the short gift URL.
 */
data class ElraTroRequest(
    val giftId: String,
    val brandName: String,
    val loginId: String,
    val tinyGiftUrlPrefix: String,
)
