package app.input

/**
 * Reads the current input type as its Int value.
 */
interface PlayerConfig {
    val inputValue: Int
}
