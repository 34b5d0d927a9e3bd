/*
 * Holds the setup for a frame with two dropdown filters: a default value and option list for each,
 * plus one style shared by the options, where each option pairs a title and logo with a screen
 * query filter.
 */
package com.news.metroreel.frame

import com.news.metroreel.frame.style.StrokeableRadiusFrameStyle
import com.news.metroreel.repository.ScreenQuery
import com.news.screens.models.Image
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text

import java.io.Serializable

/**
 * Only firstFilterDefaultValue is var, so it alone can change after construction; every field is
 * nullable.
 */
data class MEDoubleDropdownFrameParams(var firstFilterDefaultValue: String?,
                                       val secondFilterDefaultValue: String?,
                                       val firstOptions: List<DropdownOption>?,
                                       val secondOptions: List<DropdownOption>?,
                                       val optionsStyle: StrokeableRadiusFrameStyle?) : FrameParams(), Serializable {
    /**
     * Implements Serializable because the enclosing params, itself Serializable, holds lists of
     * these options.
     */
    data class DropdownOption(val id: String?,
                              val title: Text?,
                              val logo: Image?,
                              val filter: ScreenQuery.Filter?) : Serializable
}
