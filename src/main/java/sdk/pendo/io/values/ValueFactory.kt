package sdk.pendo.io.values

/**
 * Entry point for wrapping raw strings as StringValue qualifiers.
 */
object ValueFactory {

    /**
     * Creates a StringValue instance from the provided String.
     */
    @JvmStatic
    fun create(name: String) = StringValue(name)
}
