/*
 * Constraint block that fits a layout horizontally between the end of `first` and the start of
 * `second`, and vertically between the parent's top and bottom, with all margins zero.
 */
package uz

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ApplyConstraintsWithReferences(private val first: ConstrainedLayoutReference, private val second: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(first.end, 0.0.dp, 0.0.dp)
        p1.top.linkTo(p1.parent.top, 0.0.dp, 0.0.dp)
        p1.end.linkTo(second.start, 0.0.dp, 0.0.dp)
        p1.bottom.linkTo(p1.parent.bottom, 0.0.dp, 0.0.dp)
        // Only height stretches to fill its constraints; width keeps its default sizing.
        p1.height = Dimension.fillToConstraints
    }
}
