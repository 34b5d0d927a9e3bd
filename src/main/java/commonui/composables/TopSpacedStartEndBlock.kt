/*
 * Builds a constraint block that places an element 16.dp below the parent's top, between the
 * parent's start and a vertical anchor.
 */
package commonui.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class TopSpacedStartEndBlock(
    val target: ConstraintLayoutBaseScope.VerticalAnchor
) : ((ConstrainScope) -> Unit) {
    override fun invoke(it: ConstrainScope) {
        // The 16.dp gap is fixed and cannot be set per instance.
        it.top.linkTo(it.parent.top, 16.dp)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(target)
    }
}
