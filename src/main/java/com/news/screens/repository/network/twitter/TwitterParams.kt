package com.news.screens.repository.network.twitter

/**
 * Holds the params to be used with Twitter service
 */
open class TwitterParams {

    /**
     * Tweet id to be used with Twitter service
     */
    lateinit var tweetId: String

    /**
     * Determines if to use night theme while embedding Tweet
     */
    var isDarkOn: Boolean = false

    /**
     * Specifies width of Tweet
     */
    var width: Int = 325

    /**
     * Specifies alignment of Tweet
     */
    var alignment: Alignment = Alignment.NONE

    /**
     * Specifies language of Tweet
     */
    var language: TwitterLanguage = TwitterLanguage.ENGLISH

    /**
     * Determines whether to hide media for the Tweet or not
     */
    var isHideMedia: Boolean = false

    /**
     * Determines whether to hide thread for the Tweet or not
     */
    var isHideThread: Boolean = false

    /**
     * Determines whether to remove twitter script load in page code while embedding Tweet
     */
    var isOmitScript: Boolean = false

    /**
     * Determines whether to stop using personalization while embedding Tweet
     */
    var isDnt: Boolean = false
}
