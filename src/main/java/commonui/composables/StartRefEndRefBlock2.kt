/*
 * Builds a constraint block that puts an element's bottom on a horizontal anchor and places it
 * between the parent's start and a vertical anchor.
 */
package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class StartRefEndRefBlock2(
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val target: ConstraintLayoutBaseScope.VerticalAnchor
) : ((ConstrainScope) -> Unit) {

    override fun invoke(it: ConstrainScope) {
        // Unlike StartRefEndRefBlock, start gets it.parent.start and target moves to end.
        it.bottom.linkTo(anchor)
        it.start.linkTo(it.parent.start)
        // Because both sides are linked, the element is bounded by the parent's start and target.
        it.end.linkTo(target)
    }
}
