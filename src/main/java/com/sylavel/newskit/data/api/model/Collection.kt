/*
 * Serializable collection record carrying identity, timestamps, an etag, a container layout,
 * screen and theater metadata, paging cursors and the screen ids it references. The copy
 * constructor copies lists into new lists and rebuilds most nested models through their own copy
 * constructors.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.VendorExtensions
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionScreenMetadata
import com.sylavel.newskit.data.screens.newskit.metadata.CollectionTheaterMetadata
import java.io.Serializable

open class Collection() : Serializable {
    var offlineMedia: List<String>? = null

    @SerializedName("object")
    var obj: String? = null
    var id: String? = null
    var name: String? = null
    var updatedAt: String? = null
    var collectionEtag: String? = null

    var container: ContainerParams? = null

    var metadata: CollectionScreenMetadata? = null
    var theaterMetadata: CollectionTheaterMetadata? = null
    var vendorExtensions: VendorExtensions? = null

    var cursors: SearchResultCursors? = null

    /** Copy constructor.  */
    constructor(from: Collection) : this() {
        offlineMedia = from.offlineMedia?.toList()
        obj = from.obj
        id = from.id
        name = from.name
        updatedAt = from.updatedAt
        collectionEtag = from.collectionEtag
        container = from.container?.let { ContainerParams(it) }
        metadata = from.metadata?.let { CollectionScreenMetadata(it) }
        theaterMetadata = from.theaterMetadata?.let { CollectionTheaterMetadata(it) }
        // Unlike the other nested fields, vendorExtensions is assigned by reference, so the source
        // and the copy share that object.
        vendorExtensions = from.vendorExtensions
        cursors = from.cursors?.let { SearchResultCursors(it) }
        screenIds = from.screenIds?.toList()
    }

    /**
     * Declared below the copy constructor but still initialized before its body runs, because
     * property initializers run before a secondary constructor's body.
     */
    @SerializedName("screen_ids")
    var screenIds: List<String>? = null

    companion object {
        const val ARTICLE_TYPE = "article"
    }
}
