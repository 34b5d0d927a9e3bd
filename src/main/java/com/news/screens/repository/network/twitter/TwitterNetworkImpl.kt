/*
 * Fetches a Tweet's oEmbed data. getTwitterResponse builds a query string from a TwitterParams on
 * the oEmbed endpoint, sends it through the injected Network, and hands the non-null response body
 * to the injected TwitterParser.
 */
package com.news.screens.repository.network.twitter

import com.news.screens.repository.network.Network

open class TwitterNetworkImpl(
    val network: Network,
    val parser: TwitterParser
): TwitterNetwork {

    companion object {

        const val TWITTER_OEMBED_URL = "https://publish.twitter.com/oembed"
        const val TWITTER_STATUS_URL = "https://twitter.com/Interior/status/"
        const val PARAMS_SEPARATOR   = "&"
    }

    /**
     * tweetId must be set before calling, since reading an unset lateinit property throws.
     */
    override suspend fun getTwitterResponse(twitterParams: TwitterParams): TwitterResponse {
        val template = mapOf(
            "url" to TWITTER_STATUS_URL + twitterParams.tweetId,
            "theme" to if (twitterParams.isDarkOn) "dark" else "light",
            "maxwidth" to twitterParams.width,
            "align" to twitterParams.alignment.code,
            "lang" to twitterParams.language.code,
            "hide_media" to twitterParams.isHideMedia,
            "hide_thread" to twitterParams.isHideThread,
            "omit_script" to twitterParams.isOmitScript,
            "dnt" to twitterParams.isDnt
        )

        // Each entry becomes key=value, joined by '&' in map order, e.g. theme=light&maxwidth=325
        // with default params.
        val params = template.map { it.key + "=" + it.value }.joinToString(PARAMS_SEPARATOR)
        val twitterResponse = network.getHttpResponse("$TWITTER_OEMBED_URL?$params")

        // A null body throws IllegalStateException before parsing starts.
        val body = checkNotNull(twitterResponse.body) { "Received a null body" }
        return parser.parse(body )
    }
}
