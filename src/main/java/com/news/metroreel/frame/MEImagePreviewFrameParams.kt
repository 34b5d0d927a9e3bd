/*
 * Holds the image preview frame's params, deserialised with Gson: an optional corner radius read
 * from the "cornerRadius" key and an optional footmark icon with a background color and margins.
 */
package com.news.metroreel.frame

import com.google.gson.annotations.SerializedName
import com.news.screens.models.Image
import com.news.screens.models.styles.Margin
import com.sylavel.newskit.data.api.model.ArticleFrameParams
import java.io.Serializable

data class MEImagePreviewFrameParams(
    @SerializedName("cornerRadius") val imageCornerRadius: Int?,
    val icon: ImageWithBg? = null
) : ArticleFrameParams() {
    data class ImageWithBg(val image: Image, val style: ImageStyle?) : Serializable {
        data class ImageStyle(val backgroundColor: String?, val margins: Margin?) : Serializable
    }
}
