package sdk.pendo.io.builder

/**
 * The arguments handed to a definition at lookup time, in the order given.
 */
class ParametersHolder(val values: List<Any?> = emptyList())
