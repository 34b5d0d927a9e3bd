/*
 * Groups manifest items into six lists by kind: publications, issues, collections, articles,
 * images and other.
 */
package com.sylavel.newskit.data.api.model

import java.io.Serializable

open class Manifest : Serializable {
    var publications: List<ManifestItem>? = null
    var issues: List<ManifestItem>? = null
    var collections: List<ManifestItem>? = null
    var articles: List<ManifestItem>? = null
    var images: List<ManifestItem>? = null
    var other: List<ManifestItem>? = null

    constructor()
    /**
     * Each non-null list is copied with toList, so the copy's lists are new, while the
     * ManifestItem objects inside are shared with the source.
     */
    constructor(from: Manifest) {
        publications = from.publications?.toList()
        issues = from.issues?.toList()
        collections = from.collections?.toList()
        articles = from.articles?.toList()
        images = from.images?.toList()
        other = from.other?.toList()
    }
}
