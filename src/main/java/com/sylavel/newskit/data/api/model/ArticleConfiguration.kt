/*
 * Groups styling for an article entry in a Serializable model that also implements Verifiable. It
 * holds normal and selected background colours, each as a colour string plus a separate ID string,
 * along with an image and seven text styles. The copy constructor assigns the strings directly. It
 * builds a new Image or Text from each non-null source field and leaves null fields null.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

/**
 * Params for articleConfiguration frameset type.
 */
@Deprecated("")
open class ArticleConfiguration : Serializable, Verifiable {
  @ColorString
  var backgroundColor: String? = null
  var backgroundColorID: String? = null
  @ColorString
  var selectedBackgroundColor: String? = null
  var selectedBackgroundColorID: String? = null
  var image: Image? = null
  var headline: Text? = null
  var label: Text? = null
  var date: Text? = null
  var excerpt: Text? = null
  var authors: Text? = null
  var caption: Text? = null

  constructor()

  constructor(from: ArticleConfiguration) {
    backgroundColor = from.backgroundColor
    backgroundColorID = from.backgroundColorID
    selectedBackgroundColor = from.selectedBackgroundColor
    selectedBackgroundColorID = from.selectedBackgroundColorID
    image = from.image?.let { Image(it) }
    headline = from.headline?.let { Text(it) }
    label = from.label?.let { Text(it) }
    date = from.date?.let { Text(it) }
    excerpt = from.excerpt?.let { Text(it) }
    authors = from.authors?.let { Text(it) }
    caption = from.caption?.let { Text(it) }
  }
}
