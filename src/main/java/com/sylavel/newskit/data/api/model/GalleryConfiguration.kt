/*
 * Holds the style settings for a gallery frame: normal and selected background colors, each given
 * as a string or as an ID, plus an image and four Text styles. Unlike the frame params classes, it
 * overrides neither equals nor hashCode, so two instances compare by identity.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.Image
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import com.news.screens.repository.typeadapter.annotations.ColorString
import java.io.Serializable

/*
  Represents styles that can be applied in the Gallery Frame
 */
open class GalleryConfiguration : Serializable, Verifiable {
    @ColorString
    var backgroundColor: String? = null
    var backgroundColorID: String? = null
    @ColorString
    var selectedBackgroundColor: String? = null
    var selectedBackgroundColorID: String? = null
    var image: Image? = null
    var photosBadge: Text? = null
    var headline: Text? = null
    var label: Text? = null
    var date: Text? = null

    constructor()
    /**
     * Nested Image and Text values are rebuilt when present, while strings are assigned directly
     * since they are immutable.
     */
    constructor(from: GalleryConfiguration) {
        backgroundColor = from.backgroundColor
        backgroundColorID = from.backgroundColorID
        selectedBackgroundColor = from.selectedBackgroundColor
        selectedBackgroundColorID = from.selectedBackgroundColorID
        image = from.image?.let { Image(it) }
        photosBadge = from.photosBadge?.let { Text(it) }
        headline = from.headline?.let { Text(it) }
        label = from.label?.let { Text(it) }
        date = from.date?.let { Text(it) }
    }

}
