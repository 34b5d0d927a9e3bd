/*
 * Maps a Transitions.Placement to a Compose horizontal Arrangement through a fixed lookup table,
 * returning Arrangement.Center for any placement without an entry.
 */
package app.layout.animation

import androidx.compose.foundation.layout.Arrangement
import app.layout.model.Transitions

object HorizontalArrangementMapper {

    private val horizontalArrangements = mapOf(
        Transitions.Placement.LEFT to Arrangement.Start,
        Transitions.Placement.RIGHT to Arrangement.End,
        Transitions.Placement.CENTER to Arrangement.Center,

    )

    private val verticalArrangements = mapOf(
        Transitions.Placement.TOP to Arrangement.Top,
        Transitions.Placement.BOTTOM to Arrangement.Bottom,
        Transitions.Placement.CENTER to Arrangement.Center,
    )

    fun horizontalArrangement(alignment: Transitions.Placement): Arrangement.Horizontal {
        // TOP and BOTTOM are not keys here, so they also resolve to Center.
        return horizontalArrangements[alignment] ?: Arrangement.Center
    }
}
