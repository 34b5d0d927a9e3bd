package com.sylavel.enterprise.core.ui.theme.primitive

/**
 * Ratio is a sealed class that represents different aspect ratios.
 *
 * Use [Custom] ratio for any other aspect ratio.
 */
sealed class Ratio(val ratio: Float) {
    private companion object {
        /**
         * Every value is width divided by height, so portrait ratios fall below 1 and landscape
         * above. For example, 2:3 is about 0.667 and 16:9 about 1.778.
         */
        const val RATIO_2_3 = 2f / 3f
        const val RATIO_4_5 = 4f / 5f
        const val RATIO_3_4 = 3f / 4f
        const val RATIO_9_16 = 9f / 16f
        const val RATIO_4_3 = 4f / 3f
        const val RATIO_3_2 = 3f / 2f
        /**
         * Square, exactly 1.
         */
        const val RATIO_1_1 = 1f / 1f
        const val RATIO_5_4 = 5f / 4f
        const val RATIO_16_9 = 16f / 9f
    }

    /**
     * Represents a 2:3 aspect ratio.
     */
    data object R2By3 : Ratio(RATIO_2_3)

    /**
     * Represents a 4:5 aspect ratio.
     */
    data object R4By5 : Ratio(RATIO_4_5)

    /**
     * Represents a 3:4 aspect ratio.
     */
    data object R3By4 : Ratio(RATIO_3_4)

    /**
     * Represents a 9:16 aspect ratio.
     */
    data object R9By16 : Ratio(RATIO_9_16)

    /**
     * Represents a 4:3 aspect ratio.
     */
    data object R4By3 : Ratio(RATIO_4_3)

    /**
     * Represents a 3:2 aspect ratio.
     */
    data object R3By2 : Ratio(RATIO_3_2)

    /**
     * Represents a 1:1 aspect ratio.
     */
    data object R1By1 : Ratio(RATIO_1_1)

    /**
     * Represents a 5:4 aspect ratio.
     */
    data object R5By4 : Ratio(RATIO_5_4)

    /**
     * Represents a 16:9 aspect ratio.
     */
    data object R16By9 : Ratio(RATIO_16_9)

    /**
     * Creates a custom aspect ratio.
     *
     * @param width The width of the aspect ratio.
     * @param height The height of the aspect ratio.
     */
    data class Custom(val width: Float, val height: Float) : Ratio(width / height)
}
