/*
 * Places a composable to the right of the previous reference, tops aligned, 16dp after its end and
 * stretching to the parent's end.
 */
package ui.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainBelowPrevious(private val previous: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(previous.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(previous.end, margin = 16.dp)
        // fillToConstraints makes the width span exactly the start-to-end gap.
        constrainScope.width = Dimension.fillToConstraints
    }
}
