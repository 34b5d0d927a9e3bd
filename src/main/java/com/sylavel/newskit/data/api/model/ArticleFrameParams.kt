/*
 * Describes one article frame: the article it shows, its image and share URL, label placement and
 * inset, text styles for title, label, date, byline and summary, a divider and a bookmark flag. As
 * an ImagesOwner it reports the image URL to load. As a ScreenOwner it reports the article id as
 * its only screen, which requires articleId to be set. The copy constructor, equals and hashCode
 * all cover the same thirteen fields on top of FrameParams.
 */
package com.sylavel.newskit.data.api.model

import com.google.gson.annotations.SerializedName
import com.news.screens.frames.ImagesOwner
import com.news.screens.frames.ScreenOwner
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.Text
import java.util.Objects

/**
 * Params for articleFrame screen type.
 */
open class ArticleFrameParams : FrameParams, ScreenOwner, ImagesOwner {
  var articleId: String? = null
  var shareUrl: String? = null
  var style: String? = null
  var image: Image? = null
  var labelInset: Padding? = null
  var labelPlacement: LabelPlacement? = null
  var title: Text? = null
  var label: Text? = null
  var date: Text? = null
  var byline: Text? = null
  var summary: Text? = null
  var dividerConfiguration: DividerConfiguration? = null
  /**
   * Without the annotation Gson would read the JSON key isShowBookmark. When the key is missing,
   * the no-arg constructor leaves the flag false.
   */
  @SerializedName("showBookmark")
  var isShowBookmark: Boolean = false

  /**
   * Holds either nothing or one entry: an empty list when there is no image, otherwise a single
   * item holding the image's url.
   */
  override val imageUrls: List<String>
    get() = image?.let { listOf(it.url) } ?: emptyList()

  /**
   * Returns a one-element set, for example {"abc"} for articleId "abc". A null articleId throws
   * IllegalStateException instead of giving an empty set, so callers must set the id before
   * reading this.
   */
  override val screenIds: Set<String>
    get() {
      val articleId = articleId ?: throw IllegalStateException("screenIds called with a null articleId")
      return setOf(articleId)
    }

  constructor() : super()

  /**
   * The Image, Padding, Text and DividerConfiguration fields are each built anew from the
   * source's. The enum, the strings and the flag are assigned directly.
   */
  constructor(from: ArticleFrameParams) : super(from) {
    articleId = from.articleId
    shareUrl = from.shareUrl
    style = from.style
    image = from.image?.let { Image(it) }
    labelInset = from.labelInset?.let { Padding(it) }
    labelPlacement = from.labelPlacement
    title = from.title?.let { Text(it) }
    label = from.label?.let { Text(it) }
    date = from.date?.let { Text(it) }
    byline = from.byline?.let { Text(it) }
    summary = from.summary?.let { Text(it) }
    dividerConfiguration = from.dividerConfiguration?.let { DividerConfiguration(it) }
    isShowBookmark = from.isShowBookmark
  }

  /**
   * Two objects are equal only when their FrameParams parts match and all thirteen own fields
   * match. hashCode uses the same fields, so equal objects hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ArticleFrameParams) return false
    if (!super.equals(other)) return false

    if (articleId != other.articleId) return false
    if (shareUrl != other.shareUrl) return false
    if (style != other.style) return false
    if (image != other.image) return false
    if (labelInset != other.labelInset) return false
    if (labelPlacement != other.labelPlacement) return false
    if (title != other.title) return false
    if (label != other.label) return false
    if (date != other.date) return false
    if (byline != other.byline) return false
    if (summary != other.summary) return false
    if (dividerConfiguration != other.dividerConfiguration) return false
    if (isShowBookmark != other.isShowBookmark) return false

    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + Objects.hash(articleId, shareUrl, style, image, labelInset, labelPlacement, title, label, date,
        byline, summary, dividerConfiguration, isShowBookmark)
    return result
  }

  /**
   * Gson maps the JSON values topLeft, topRight, bottomLeft and bottomRight to these constants.
   */
  enum class LabelPlacement {
    @SerializedName("topLeft")
    TopLeft,
    @SerializedName("topRight")
    TopRight,
    @SerializedName("bottomLeft")
    BottomLeft,
    @SerializedName("bottomRight")
    BottomRight,
  }
}
