package sdk.pendo.io.values

/**
 * Names one definition among several of the same type; StringValue is the plain string form.
 */
interface Qualifier {
    fun getValue(): String
}
