/*
 * Holds an article's display and share metadata as a Serializable, Verifiable model; colour
 * strings carry @ColorString and the JSON key "object" lands in obj, since object is a Kotlin
 * keyword. The copy constructor assigns each field from another instance. It builds new Image
 * objects for both thumbnails and a new list for subscription levels, while vendor extensions and
 * share-frame params stay shared references.
 */
package com.sylavel.newskit.data.screens.newskit.metadata

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.base.VendorExtensions
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import com.sylavel.newskit.data.api.model.ShareQuoteFrameParams
import java.io.Serializable

open class ArticleMetadata : Serializable, Verifiable {

    constructor()

    // Copy constructor
    constructor(from: ArticleMetadata) {
        backgroundColor = from.backgroundColor
        backgroundColorID = from.backgroundColorID
        obj = from.obj
        vendorExtensions = from.vendorExtensions
        title = from.title
        shareUrl = from.shareUrl
        // A null thumbnail stays null; otherwise the copy gets its own new Image instance.
        thumbnail = from.thumbnail?.let { Image(it) }
        smallThumbnail = from.smallThumbnail?.let { Image(it) }
        updatedAt = from.updatedAt
        createdAt = from.createdAt
        author = from.author
        // The getter never returns null, so an unset source list becomes an empty mutable list
        // here, not null.
        subscriptionLevels = from.subscriptionLevels?.toMutableList()
        templateShareQuoteFrame = from.templateShareQuoteFrame
    }

    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null

    @SerializedName("object")
    var obj: String? = null
    var vendorExtensions: VendorExtensions? = null
    var title: String? = null
    var shareUrl: String? = null
    var thumbnail: Image? = null
    var smallThumbnail: Image? = null
    var updatedAt: String? = null
    var createdAt: String? = null
    var author: String? = null

    // Reads as an empty list when unset
    var subscriptionLevels: List<Int>? = null
        get() = field ?: emptyList()
    var templateShareQuoteFrame: ShareQuoteFrameParams? = null
}
