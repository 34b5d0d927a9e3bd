package app.layout.animation

import app.layout.model.Transitions
import app.concurrent.e_2

/**
 * Mapper to convert [Transitions.Placement] to a Compose vertical alignment
 *
 * @see Transitions.Placement
 * @see e_2
 */
object AlignmentMapper {

    /**
     * Only TOP, BOTTOM and CENTER are keys, and toAlignment reads this map alone.
     */
    private val verticalAlignments = mapOf(
        Transitions.Placement.TOP to e_2.a.l(),
        Transitions.Placement.BOTTOM to e_2.a.a(),
        Transitions.Placement.CENTER to e_2.a.i(),
    )

    private val horizontalAlignments = mapOf(
        Transitions.Placement.LEFT to e_2.a.k(),
        Transitions.Placement.RIGHT to e_2.a.j(),
        Transitions.Placement.CENTER to e_2.a.g(),
    )

    /**
     * Converts alignment type to the matching vertical alignment
     *
     * @param alignment The alignment type to convert
     */
    fun toAlignment(alignment: Transitions.Placement): e_2.c_2 {

        // LEFT, RIGHT or any other unmapped placement falls back to the same value as CENTER.
        return verticalAlignments[alignment] ?: e_2.a.i()

    }
}
