/*
 * Holds settings for a dropdown frame in which each option carries its own list of child frames.
 * Every field is nullable, so absent values stay null, and both types are Serializable.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Padding
import com.news.screens.models.styles.Text

import java.io.Serializable

data class DropdownWithInnerScrollFrameParams(
    val title: Text?,
    val dropdownOptions: List<DropdownOption>?,
    val defaultItemId: Int?,
    val label: Text?,
    val labelStyle: StrokeableRadiusFrameStyle?,
    val dropdownOptionStyle: StrokeableRadiusFrameStyle?,
    var padding: Padding?
) : FrameParams(), Serializable {

    /**
     * Each option has an id, a title and its own child frames.
     */
    data class DropdownOption(
        val id: Int?,
        val defaultItemPosition: Int?,
        val title: Text?,
        val frames: List<FrameParams>?
    ) : Serializable
}
