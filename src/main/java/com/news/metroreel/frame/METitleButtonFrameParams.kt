/*
 * Data holders for a frame's title text, an optional button with its text, style and navigation,
 * and top and bottom corner radii; each nested type implements Serializable.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.menu.MENavigation
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import java.io.Serializable

data class METitleButtonFrameParams(
    val title: Text?,
    val button: TitleButton?,
    val cornerRadius: CornerRadius?
): FrameParams() {
    data class TitleButton(
        var text: Text?,
        var style: ButtonStyle?,
        var navigation: MENavigation?
    ): Serializable {
        data class ButtonStyle(
            val backgroundColor: String?,
            val cornerRadius: Int = 0,
            val margins: Margin?
        ): Serializable
    }

    /**
     * Top and bottom radii default to zero when not given.
     */
    data class CornerRadius(
        var top : Int = 0,
        var bottom: Int = 0
    ): Serializable
}
