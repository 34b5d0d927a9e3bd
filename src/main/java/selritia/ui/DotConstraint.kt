/*
 * Positions an element 11dp from the parent's start and centers it vertically on the given
 * reference by linking both its top and bottom to that reference.
 */
package selritia.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class DotConstraint(private val text : ConstrainedLayoutReference) {
    fun constrainDot(constrainScope: ConstrainScope) = with(constrainScope) {
        start.linkTo(parent.start, margin = 11.dp)
        top.linkTo(text.top)
        bottom.linkTo(text.bottom)
    }
}
