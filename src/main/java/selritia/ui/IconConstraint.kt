/*
 * Centers an element horizontally on the given reference and stretches its height from the
 * parent's bottom up to either 8dp below that reference's top (when showDot) or the parent's top.
 */
package selritia.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

// Constraint classes in constraints
internal class IconConstraint(private val showDot: Boolean, private val dot: ConstrainedLayoutReference) {
    fun constrainIcon(constrainScope: ConstrainScope) = with(constrainScope) {
        if (showDot) {
            top.linkTo(dot.top, margin = 8.dp)
        } else {
            top.linkTo(parent.top)
        }
        bottom.linkTo(parent.bottom)
        start.linkTo(dot.start)
        end.linkTo(dot.end)
        height = Dimension.fillToConstraints
    }
}
