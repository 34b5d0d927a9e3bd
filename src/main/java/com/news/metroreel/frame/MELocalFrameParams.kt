/*
 * Carries a local frame's optional settings as serializable data, with nested types for its layout
 * style, title-and-icon pairs, corner radii and a gradient background.
 */
package com.news.metroreel.frame

import com.google.gson.annotations.SerializedName
import com.news.metroreel.frame.menu.MENavigation
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.frames.MEDivider

import java.io.Serializable

data class MELocalFrameParams(
    val style: STYLE? = STYLE.NORMAL,
    val label: Text?,
    val title : Text?,
    val searchField : TitleIcon?,
    val divider: MEDivider?,
    val expander: TitleIcon?,
    val navigation: MENavigation?,
    val gradient: GradientBg?,
    val cornerRadius: CornerRadius?,
    val expandedCornerRadius: CornerRadius?
) : FrameParams() {

    enum class STYLE {
        /**
         * Gson maps the JSON values "center" and "normal" to these constants.
         */
        @SerializedName("center") CENTER,
        @SerializedName("normal") NORMAL
    }

    data class TitleIcon(
        val title: Text?,
        val icon: Image?
    ) : Serializable

    /**
     * Every radius defaults to 0, and the fields are var, so they can be changed after parsing.
     */
    data class CornerRadius(
        var topAndBottom: Int = 0,
        var top: Int = 0,
        var bottom: Int = 0
    ) : Serializable

    /**
     * Arrays in a data class are compared by reference in equals, so two gradients with the same
     * contents are not equal.
     */
    data class GradientBg(
        val colors: Array<String>,
        val locations: Array<Float>,
        val isHorizontal: Boolean = false
    ) : Serializable
}
