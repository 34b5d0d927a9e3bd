package app.util2

import java.util.concurrent.TimeUnit

class TimeFrame(
    val number: Long,
    val unit: TimeUnit,
) : Comparable<TimeFrame> {

    // compare the amount of unit time
    infix fun compareAmount(other: TimeFrame): Int {
        return if (unit == other.unit) {
            // compare without conversion.
            number.compareTo(other.number)
        } else {
            // TimeUnit constants run from NANOSECONDS up to DAYS, so the coarser amount is
            // converted into the finer unit and no precision is lost. For example, 2 MINUTES vs 90
            // SECONDS compares 120 to 90. Overflowing conversions saturate at Long.MAX_VALUE.
            return if (unit > other.unit) {
                //convert this amount into the other unit for comparison.
                other.unit.convert(number, unit).compareTo(other.number)
            } else {
                //convert the other amount into this unit for comparison.
                number.compareTo(
                    unit.convert(other.number, other.unit)
                )
            }
        }
    }

    override fun compareTo(other: TimeFrame): Int {
        return compareAmount(other)
    }

    /**
     * Equality uses number and unit as written, so 60 SECONDS and 1 MINUTES compare as 0 yet are
     * not equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is TimeFrame -> return false
        }

        if (number != other.number) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + unit.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeFrame(number=$number, unit=$unit)"
    }
}
