/*
 * Wraps an Int in an inline value class, usually passed unboxed at runtime, and exposes twelve
 * named instances.
 */
package app.util

@JvmInline
value class IntUtils(val value: Int) {

    // Each value is supplied by IntValues.
    companion object {
        /**
         * These are getters, so each access reads IntValues again rather than storing a value
         * here.
         */
        val First: IntUtils get() = IntValues.First
        val Second: IntUtils get() = IntValues.Second
        val Third: IntUtils get() = IntValues.Third
        val Fourth: IntUtils get() = IntValues.Fourth
        val Fifth: IntUtils get() = IntValues.Fifth
        val Sixth: IntUtils get() = IntValues.Sixth
        val Seventh: IntUtils get() = IntValues.Seventh
        val Eighth: IntUtils get() = IntValues.Eighth
        val Ninth: IntUtils get() = IntValues.Ninth
        val Tenth: IntUtils get() = IntValues.Tenth
        val Eleventh: IntUtils get() = IntValues.Eleventh
        val Twelfth: IntUtils get() = IntValues.Twelfth
    }
}
