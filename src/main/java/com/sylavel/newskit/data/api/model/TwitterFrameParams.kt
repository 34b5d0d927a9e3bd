/*
 * Extends WebEmbedFrameParams with the tweet to embed, which is identified only by its id. The
 * copy constructor copies the base state and rebuilds the nested Tweet. Both classes define value
 * equality, and the outer one builds on the base class's equals and hashCode.
 */
package com.sylavel.newskit.data.api.model

import android.annotation.SuppressLint
import java.io.Serializable

open class TwitterFrameParams : WebEmbedFrameParams {

    lateinit var tweet: Tweet

    @SuppressLint("VisibleForTests")
    constructor()

    @SuppressLint("VisibleForTests")
    constructor(from: TwitterFrameParams) : super(from) {
        tweet = Tweet(from.tweet)
    }

    open class Tweet : Serializable {
        lateinit var id: String

        @SuppressLint("VisibleForTests")
        constructor()

        @SuppressLint("VisibleForTests")
        constructor(from: Tweet) {
            id = from.id
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tweet) return false

            if (id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            // Equal ids give equal hashes, as equals requires; if id was never set, this throws
            // UninitializedPropertyAccessException.
            return id.hashCode() * 31
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TwitterFrameParams) return false
        if (!super.equals(other)) return false

        if (tweet != other.tweet) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Reads tweet, so an unset tweet throws here as well.
        result = 31 * result + tweet.hashCode()
        return result
    }
}
