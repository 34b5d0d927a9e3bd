/*
 * Carries the post header's data: date is required, the labels and description are optional,
 * colors are strings for Color.parseColor, and corner radii are in dp.
 */
package com.news.metroreel.frame

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

data class MEPostHeaderFrameParams(
    val style: String?,
    val shareURL: String,
    val shareTitle: String?,
    val date: Text,
    val highlightLabel: Text?,
    val tagLabel: Text?,
    val description: Text?,
    val highlightBackgroundColor: String?,
    val tagBackgroundColor: String?,
    val highlightCornerRadius: Int?,
    val tagCornerRadius: Int?
) : FrameParams()
