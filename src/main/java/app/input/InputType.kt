/*
 * Wraps an Int so that 1 stands for Touch and 2 for Keyboard, and prints those names.
 */
package app.input

@JvmInline
value class InputType private constructor(val value: Int) {

    override fun toString(): String = when (this) {
        Touch -> "Touch"
        Keyboard -> "Keyboard"
        else -> "Error"
    }

    companion object {
        // InputType's
        val Touch = InputType(1)
        val Keyboard = InputType(2)
    }
}
