/*
 * Wraps a string as a Qualifier whose toString returns the raw text and whose equality and hash
 * depend only on that text, so two instances with equal strings are equal.
 */
package sdk.pendo.io.values

class StringValue(
    private val value: String
): Qualifier {
    override fun getValue(): String = value

    override fun toString(): String {
        return getValue()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is StringValue)
            return false

        if (value != other.value) {
            return false
        }

        return true
    }

    override fun hashCode() = value.hashCode() // 32 bit;
}
