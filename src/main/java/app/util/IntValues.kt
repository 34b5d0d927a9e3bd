/*
 * Holds twelve IntUtils instances, built from the numbers 1 to 12 when the object is first used.
 */
package app.util

/**
 * The twelve IntUtils values, numbered from 1.
 */
internal object IntValues {
    val First = IntUtils(1)
    val Second = IntUtils(2)
    val Third = IntUtils(3)
    val Fourth = IntUtils(4)
    val Fifth = IntUtils(5)
    val Sixth = IntUtils(6)
    val Seventh = IntUtils(7)
    val Eighth = IntUtils(8)
    val Ninth = IntUtils(9)
    val Tenth = IntUtils(10)
    val Eleventh = IntUtils(11)
    val Twelfth = IntUtils(12)
}
