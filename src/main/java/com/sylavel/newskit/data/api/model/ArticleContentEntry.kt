/*
 * Extends ContentEntry with an article's title, thumbnail, share URL, timestamps and labels. Its
 * companion holds the content type string "article".
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.base.ContentEntry

@Deprecated("")
open class ArticleContentEntry : ContentEntry {

  var title: String? = null
  var thumbnail: Image? = null
  var shareUrl: String? = null
  var createdAt: String? = null
  var updatedAt: String? = null
  var labels: List<String>? = null

  constructor()

  /**
   * super(from) copies the ContentEntry part first. Then the labels list is rebuilt, and the
   * thumbnail is built anew from the source's.
   */
  constructor(from: ArticleContentEntry) : super(from) {
    title = from.title
    thumbnail = from.thumbnail?.let { Image(it) }
    shareUrl = from.shareUrl
    createdAt = from.createdAt
    updatedAt = from.updatedAt
    labels = from.labels?.toList()
  }

  companion object {
    const val ARTICLE_CONTENT_TYPE = "article"
  }
}
