/*
 * Holds the optional title, icon, navigation, corner radii, border and orientation style that
 * METitleIconFrame reads while binding.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.menu.MENavigation
import com.news.metroreel.frame.model.Border
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import java.io.Serializable

data class METitleIconFrameParams(
        val title: Text?,
        val icon: Image?,
        val navigation: MENavigation?,
        val cornerRadius: CornerRadius?,
        val  border: Border?,
        val style: String?
) : FrameParams() {

    /**
     * Radii in dp, each defaulting to 0; a positive topAndBottom replaces top and bottom for all
     * four corners.
     */
    data class CornerRadius(
            val top: Int = 0,
            val bottom: Int = 0,
            val topAndBottom: Int = 0,
    ): Serializable

}
