package sdk.pendo.io.builder

import ua0.l_2

object NodeFactory {

    @JvmStatic
    fun empty(): ParametersHolder {
        return ParametersHolder()
    }

    /**
     * Arguments pass through l_2.g1 before the holder receives them.
     */
    @JvmStatic
    fun of(vararg parameters: Any): ParametersHolder {
        return ParametersHolder(l_2.g1(parameters))
    }
}
