/*
 * Constraint block that starts a layout right after the end of `first` and pins it to the parent's
 * top and end, with every margin and gone margin zero.
 */
package uz

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ApplyConstraintsWithParent(private val first: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(first.end, 0.0.dp, 0.0.dp)
        p1.top.linkTo(p1.parent.top, 0.0.dp, 0.0.dp)
        p1.end.linkTo(p1.parent.end, 0.0.dp, 0.0.dp)
        // fillToConstraints stretches the width across the gap from first's end to the parent's
        // end, rather than sizing to content.
        p1.width = Dimension.fillToConstraints
    }
}
