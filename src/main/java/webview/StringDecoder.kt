package webview

/**
 * Turns a navigation argument back into the text it was encoded from.
 */
interface StringDecoder {
    fun decode(encodedString: String): String
}
