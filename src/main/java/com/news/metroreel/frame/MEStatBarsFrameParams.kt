/*
 * Holds the settings for the stat bars frame: the style key, the title and two value texts, a
 * style for each bar, and the title and value widths that later pass through dpToPx.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class MEStatBarsFrameParams (
        val style : String?,
        val title: Text?,
        val leftValue: Text?,
        val rightValue: Text?,
        val leftValueBarStyle: StrokeableRadiusFrameStyle?,
        val rightValueBarStyle: StrokeableRadiusFrameStyle?,
        val titleWidth: Int?,
        val valueWidth: Int?): FrameParams()
