package com.news.screens.repository.network.twitter

/**
 * Interface for Twitter network for getting Twitter OEmbed objects from Twitter's servers
 */
interface TwitterNetwork {

    /**
     * Gets a Twitter response from Twitter servers
     *
     * @param twitterParams - parameters for requesting Twitter response (see [TwitterParams])
     * @return tweet response object with information about the tweet (see [TwitterResponse])
     */
    suspend fun getTwitterResponse(twitterParams: TwitterParams): TwitterResponse

    /**
     * Gets the base of the twitter url
     */
    val baseUrl: String
        get() = "https://twitter.com"
}
