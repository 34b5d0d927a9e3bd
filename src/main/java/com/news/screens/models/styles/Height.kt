package com.news.screens.models.styles

import com.news.screens.repository.typeadapter.Verifiable
import java.io.Serializable
import java.util.Objects
import java.util.regex.Pattern
import timber.log.Timber

/**
 * Specifies the frame height.
 *
 * Height have two parameters.
 * The unit specifies the type of the unit which can be:
 *  - `intrinsic`: Client should use the view's own height as the frame height
 *  - `ch`: Client should use a fraction of the container height as the frame height
 *  - `tw`: Client should use a fraction of the frame width as the frame height
 *  - any other unit: Client should use density pixels units as the frame height
 *
 * The number specify the number of the source unit. Ex: 10dp, 50ch, 1.0tw
 */
open class Height : Serializable, Verifiable {

    companion object {
        const val INTRINSIC = "intrinsic"
        const val FRAME_WIDTH = "tw"
        const val CONTAINER_HEIGHT = "ch"

        /**
         * Splits leading digits with an optional dot from trailing non-digit characters. For
         * example, "50ch" gives 50 and "ch", and "10 dp" gives 10 and " dp". Input such as "-5dp"
         * does not match.
         */
        private val pattern = Pattern.compile("^(\\d*\\.?\\d*)([^\\d]*)$")

        fun intrinsic(): Height = Height(INTRINSIC)
    }

    lateinit var unit: String
    var number: Double = 0.0

    constructor()

    constructor(from: Height) {
        unit = from.unit
        number = from.number
    }

    constructor(height: String?) {
        // Uses contains, not equality, so any text holding "intrinsic" counts, and so does null.
        if (height == null || height.contains(INTRINSIC)) {
            unit = INTRINSIC
            number = 0.0
            return
        }

        // Match the whole `height` string with a pattern that splits the
        // number from the unit.
        val matcher = pattern.matcher(height)
        if (matcher.matches()) {
            try {
                // Trying to parse the number into a double
                number = matcher.group(1).toDouble()
                // A bare number such as "10" leaves the unit empty, and isDPHeight treats that as
                // density pixels.
                unit = matcher.group(2)
            } catch (exception: Exception) {
                Timber.e(exception, "Failed to parse height, defaulting to intrinsic: $height")
                unit = INTRINSIC
                number = 0.0
            }
        } else {
            // Fallback to intrinsic behavior
            Timber.e("Failed to parse height, defaulting to intrinsic: $height")
            unit = INTRINSIC
            number = 0.0
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Height) return false

        if (unit != other.unit) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(unit, number)
    }

    /**
     * Density pixels is the catch-all: any unit other than the three named ones qualifies,
     * including "", "dp" or " dp".
     */
    fun isDPHeight(): Boolean {
        return (FRAME_WIDTH != unit) && (CONTAINER_HEIGHT != unit) && (INTRINSIC != unit)
    }

    fun isFrameWidth(): Boolean  = FRAME_WIDTH == unit

    fun isContainerHeight(): Boolean = CONTAINER_HEIGHT == unit

    fun isIntrinsic(): Boolean = INTRINSIC == unit
}
