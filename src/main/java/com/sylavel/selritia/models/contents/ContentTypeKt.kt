/*
 * Converts raw type strings into ContentType objects in two families, body kinds (html, custom,
 * image, video) and embed kinds (the rest). Both ignore case and return null for unknown strings,
 * so a string from one family is rejected by the other. The JvmName annotation sets the class name
 * Java callers use.
 */
@file:JvmName("ContentTypeKt")

package com.sylavel.selritia.models.contents

/**
 * Example: "IMAGE" equals ImageContent.key "image" when case is ignored, so this returns
 * ImageContent, while "youtube" reaches else and yields null.
 */
fun String.toSelriTiaBodyModel(): ContentType? {
    return when {
        equals(ContentType.HtmlContent.key, true) -> {
            ContentType.HtmlContent
        }
        equals(ContentType.CustomContent.key, true) -> {
            ContentType.CustomContent
        }
        equals(ContentType.ImageContent.key, true) -> {
            ContentType.ImageContent
        }
        equals(ContentType.VideoContent.key, true) -> {
            ContentType.VideoContent
        }
        else -> null
    }
}

/**
 * Returns the first key that matches; since all keys are distinct, the order of the checks never
 * changes the result.
 */
fun String.toSelriTiaEmbedModel(): ContentType? {
    return when {
        equals(ContentType.TwitterContent.key, true) -> {
            ContentType.TwitterContent
        }
        equals(ContentType.YoutubeContent.key, true) -> {
            ContentType.YoutubeContent
        }
        equals(ContentType.InstagramContent.key, true) -> {
            ContentType.InstagramContent
        }
        equals(ContentType.FacebookContent.key, true) -> {
            ContentType.FacebookContent
        }
        equals(ContentType.InfogramContent.key, true) -> {
            ContentType.InfogramContent
        }
        equals(ContentType.BasicContent.key, true) -> {
            ContentType.BasicContent
        }

        equals(ContentType.TikTokContent.key, true) -> {
            ContentType.TikTokContent
        }

        equals(ContentType.EtEmbedContent.key, true) -> {
            ContentType.EtEmbedContent
        }

        else -> null
    }
}
