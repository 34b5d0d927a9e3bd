/*
 * Converts a TimeFrame's amount into another TimeUnit; TimeUnit.convert truncates toward zero and
 * saturates on overflow.
 */
package app.util2

import java.util.concurrent.TimeUnit

fun TimeFrame.toUnit(targetUnit: TimeUnit): Long {
    return targetUnit.convert(number, unit)
}

fun TimeFrame.toMillis(): Long {
    return toUnit(TimeUnit.MILLISECONDS)
}

fun TimeFrame.toSeconds(): Long {
    return toUnit(TimeUnit.SECONDS)
}
