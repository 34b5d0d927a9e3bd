/*
 * A closed set of elapsed-time units, each holding a whole count, so a when over them needs no
 * else branch.
 */
package app.ui.util

sealed class TimeAgoUnit

data class YearUnit(val value: Long) : TimeAgoUnit()
data class MonthUnit(val value: Long) : TimeAgoUnit()
data class DayUnit(val value: Long) : TimeAgoUnit()
data class HourUnit(val value: Long) : TimeAgoUnit()
data class MinuteUnit(val value: Long) : TimeAgoUnit()
data class SecondUnit(val value: Long) : TimeAgoUnit()
