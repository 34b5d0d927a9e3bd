/*
 * Holds a custom body block with all fields optional: a subtype, embed ids for Instagram, tweets
 * and YouTube, a source, a fullscreen flag, web content and keywords.
 */
package com.sylavel.selritia.ui.uimodels

data class SelriTiaBodyCustom(
        val subtype: String? = null,
        val id: String? = null,
        val model: String? = null,
        val instagramId: String? = null,
        val body: String? = null,
        val tweetId: String? = null,
        val youtubeId: String? = null,
        val src: String? = null,
        val allowFullscreen: Boolean? = null,
        val webContent: String? = null,
        val keywords: String? = null
)
