package sdk.pendo.io.builder

object NodeFactory {

    @JvmStatic
    fun empty(): ParametersHolder {
        return ParametersHolder()
    }

    /**
     * Arguments are copied into a list before the holder receives them.
     */
    @JvmStatic
    fun of(vararg parameters: Any): ParametersHolder {
        return ParametersHolder(parameters.toList())
    }
}
