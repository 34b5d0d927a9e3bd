/*
 * Holds a style string and twelve optional TextStyle values for a weather frame, on top of the
 * shared FrameParams data. The copy constructor hands the source to the FrameParams copy
 * constructor, copies style, then builds a new TextStyle from each non-null source style. Equality
 * and hashing both start from the FrameParams result and then cover the same thirteen fields, so
 * instances that are equal also hash equally.
 */
package com.sylavel.newskit.data.api.model

import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.TextStyle
import java.util.Objects

open class WeatherFrameParams : FrameParams {

    var style: String? = null
    var currentPlaceTextStyle: TextStyle? = null
    var currentTemperatureTextStyle: TextStyle? = null
    var currentStatusTextStyle: TextStyle? = null
    var currentMinTextStyle: TextStyle? = null
    var currentMaxTextStyle: TextStyle? = null
    var currentAreaTextStyle: TextStyle? = null
    var currentRainFallTextStyle: TextStyle? = null
    var currentButtonChangeTextStyle: TextStyle? = null
    var currentForecastLabelTextStyle: TextStyle? = null
    var forecastDayTextStyle: TextStyle? = null
    var forecastTemperatureTextStyle: TextStyle? = null
    var forecastRainFallTextStyle: TextStyle? = null

    /**
     * No-argument constructor leaves style and every TextStyle null so they can be set afterwards.
     */
    constructor()

    /**
     * Null styles stay null; each non-null style is passed to TextStyle's constructor, so this
     * object holds a separate TextStyle instance rather than the source's reference, while style,
     * a String, is assigned as is.
     */
    constructor(from: WeatherFrameParams) : super(from) {
        style = from.style
        currentPlaceTextStyle = from.currentPlaceTextStyle?.let { TextStyle(it) }
        currentTemperatureTextStyle = from.currentTemperatureTextStyle?.let { TextStyle(it) }
        currentStatusTextStyle = from.currentStatusTextStyle?.let { TextStyle(it) }
        currentMinTextStyle = from.currentMinTextStyle?.let { TextStyle(it) }
        currentMaxTextStyle = from.currentMaxTextStyle?.let { TextStyle(it) }
        currentAreaTextStyle = from.currentAreaTextStyle?.let { TextStyle(it) }
        currentRainFallTextStyle = from.currentRainFallTextStyle?.let { TextStyle(it) }
        currentButtonChangeTextStyle = from.currentButtonChangeTextStyle?.let { TextStyle(it) }
        currentForecastLabelTextStyle = from.currentForecastLabelTextStyle?.let { TextStyle(it) }
        forecastDayTextStyle = from.forecastDayTextStyle?.let { TextStyle(it) }
        forecastTemperatureTextStyle = from.forecastTemperatureTextStyle?.let { TextStyle(it) }
        forecastRainFallTextStyle = from.forecastRainFallTextStyle?.let { TextStyle(it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is check, so an instance of a subclass can compare equal to a WeatherFrameParams
        // when every field checked here and in FrameParams matches.
        if (other !is WeatherFrameParams) return false
        // Inherited FrameParams fields are compared before any of this class's fields.
        if (!super<FrameParams>.equals(other)) return false

        if (style != other.style) return false
        if (currentPlaceTextStyle != other.currentPlaceTextStyle) return false
        if (currentTemperatureTextStyle != other.currentTemperatureTextStyle) return false
        if (currentStatusTextStyle != other.currentStatusTextStyle) return false
        if (currentMinTextStyle != other.currentMinTextStyle) return false
        if (currentMaxTextStyle != other.currentMaxTextStyle) return false
        if (currentAreaTextStyle != other.currentAreaTextStyle) return false
        if (currentRainFallTextStyle != other.currentRainFallTextStyle) return false
        if (currentButtonChangeTextStyle != other.currentButtonChangeTextStyle) return false
        if (currentForecastLabelTextStyle != other.currentForecastLabelTextStyle) return false
        if (forecastDayTextStyle != other.forecastDayTextStyle) return false
        if (forecastTemperatureTextStyle != other.forecastTemperatureTextStyle) return false
        if (forecastRainFallTextStyle != other.forecastRainFallTextStyle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Objects.hash counts null fields as 0, so a frame with every style unset still gets a
        // stable value built from 31 times super.hashCode().
        result = 31 * result + Objects.hash(
            style, currentPlaceTextStyle, currentTemperatureTextStyle,
            currentStatusTextStyle, currentMinTextStyle, currentMaxTextStyle, currentAreaTextStyle,
            currentRainFallTextStyle, currentButtonChangeTextStyle, currentForecastLabelTextStyle,
            forecastDayTextStyle, forecastTemperatureTextStyle, forecastRainFallTextStyle
        )
        return result
    }

}
