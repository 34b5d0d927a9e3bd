/*
 * Holds one article's identifiers, text, tags, authors, image, timestamps, container layout, etag,
 * expiry and metadata as a Serializable model. It has a no-arg constructor and a copy constructor.
 * It does not override equals, so two instances are equal only when they are the same object.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.base.ContainerParams
import com.news.screens.models.base.VendorExtensions
import com.sylavel.newskit.data.screens.newskit.metadata.ArticleMetadata
import java.io.Serializable

open class Article: Serializable {
  /**
   * `object` is a Kotlin keyword, so the property is named obj and mapped to the JSON key
   * "object".
   */
  @SerializedName("object")
  var obj: String? = null
  var id: String? = null
  var title: String? = null
  var tags: List<String>? = null
  var authors: List<String>? = null
  @Deprecated("")
  var label: String? = null
  var labels: List<String>? = null
  @Deprecated("")
  var thumbnailUrl: String? = null
  var thumbnail: Image? = null
  var shareUrl: String? = null
  var createdAt: String? = null
  var updatedAt: String? = null
  var container: ContainerParams? = null
  var vendorExtensions: VendorExtensions? = null

  @Deprecated("")
  var offlineMedia: List<String>? = null

  var etag: String? = null

  var expirationTime: Long? = null

  var articleMetadata: ArticleMetadata? = null

  constructor()

  /**
   * The lists are rebuilt with toList, so adding to or removing from a copy's list leaves the
   * source's list unchanged. The thumbnail, container and metadata each get a new object built
   * from the source's. Strings and numbers are immutable and are assigned directly.
   */
  constructor(from: Article) {
    obj = from.obj
    id = from.id
    title = from.title
    tags = from.tags?.toList()
    authors =  from.authors?.toList()
    label = from.label
    labels =  from.labels?.toList()
    thumbnailUrl = from.thumbnailUrl
    thumbnail = from.thumbnail?.let { Image(it) }
    shareUrl = from.shareUrl
    createdAt = from.createdAt
    updatedAt = from.updatedAt
    container = from.container?.let { ContainerParams(it) }
    // Assigned by reference, so the copy and the source share one VendorExtensions object.
    vendorExtensions = from.vendorExtensions
    offlineMedia = from.offlineMedia?.toList()
    etag = from.etag
    expirationTime = from.expirationTime
    articleMetadata = from.articleMetadata?.let { ArticleMetadata(it) }
  }
}
