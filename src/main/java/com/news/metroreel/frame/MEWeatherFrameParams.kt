/*
 * Carries a weather frame's settings as plain data: a style ID string for each current-conditions
 * field, two texts, an icon size, a min/max spacing and a rounded, outlined style for the full
 * forecast; the nested types are Serializable and Verifiable.
 */
package com.news.metroreel.frame

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Margin
import com.news.screens.models.styles.Text
import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable

data class MEWeatherFrameParams(
    val currentPlaceTextStyleID: String?,
    val changeLocationText	:	Text?,
    val iconSize                        : IconSize?,
    val currentConditionsTextStyleID    : String?,
    val currentTimeTextStyleID          : String?,
    val currentTemperatureTextStyleID   : String?,
    val currentTemperatureUnitTextStyleID   : String?,
    val currentFeelsLikeTextStyleID     : String?,
    val currentMinTemperatureTextStyleID: String?,
    val currentMaxTemperatureTextStyleID: String?,
    val currentMinTextStyleID           : String?,
    val currentMaxTextStyleID           : String?,
    val currentMinMaxHorizontalSpacing: Float?,
    val fullForecastText:Text?,
    val fullForecastStyle : RoundCornerStroke?
) : FrameParams(){

    /**
     * Unlike the outer fields, width and height are non-null, so an IconSize always carries both
     * values.
     */
    data class IconSize(
        val width: Float,
        val height: Float
    ):Serializable, Verifiable

    /**
     * Every field is nullable, so any colour, stroke, radius or margin value may be absent.
     */
    data class RoundCornerStroke(
        val backgroundColor: String?,
        val strokeColor: String?,
        val strokeWidth: Int?,
        val cornerRadius: Int?,
        val margins: Margin?
    ):Serializable, Verifiable
}
