/*
 * Constraint block that pins a layout to the parent's top and start and ends it where anchor
 * begins, all margins zero.
 */
package uz

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TimelineItemConstraints(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.top, 0.0.dp, 0.0.dp)
        p1.start.linkTo(p1.parent.start, 0.0.dp, 0.0.dp)
        p1.end.linkTo(anchor.start, 0.0.dp, 0.0.dp)
        // fillToConstraints makes the width span exactly the gap between the parent's start and
        // the anchor's start.
        p1.width = Dimension.fillToConstraints
    }
}
