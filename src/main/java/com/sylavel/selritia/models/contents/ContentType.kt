/*
 * Defines a closed set of content kinds, each a singleton with a lowercase string key that the
 * functions in ContentTypeKt match case-insensitively.
 */
package com.sylavel.selritia.models.contents

/**
 * Because the class is sealed, every subtype is one of the objects below, so a when over
 * ContentType can be exhaustive without an else branch.
 */
sealed class ContentType(open val key: String) {

    object CustomContent : ContentType("custom")

    object YoutubeContent : ContentType("youtube")

    object TwitterContent : ContentType("twitter")

    object InstagramContent : ContentType("instagram")

    object HtmlContent : ContentType("html")

    object BasicContent : ContentType("basic")

    object VideoContent : ContentType("video")

    object ImageContent : ContentType("image")

    object InfogramContent : ContentType("infogram")

    object EtEmbedContent : ContentType("nca-et-embed")

    object FacebookContent : ContentType("facebook")

    object TikTokContent : ContentType("tiktok")

    companion object {
        /**
         * These compile-time constants repeat the keys as literals rather than reading them from
         * the objects, so a key change must be made in both places.
         */
        object ContentTypeKeys {
            const val Custom = "custom"
            const val TWITTER = "twitter"
            const val INSTAGRAM = "instagram"
            const val HTML = "html"
            const val IMAGE = "image"
            const val INFOGRAM = "infogram"
            const val FACEBOOK = "facebook"
            const val BASIC = "basic"
            const val YOUTUBE = "youtube"
            const val VIDEO = "video"
            const val NCA_ET_EMBED = "nca-et-embed"
            const val TIKTOK = "tiktok"
        }
    }
}
