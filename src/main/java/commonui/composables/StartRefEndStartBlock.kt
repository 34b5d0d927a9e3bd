/*
 * Builds a constraint block that puts an element's top on a horizontal anchor and places it
 * between the parent's start and a vertical anchor.
 */
package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class StartRefEndStartBlock(
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val target: ConstraintLayoutBaseScope.VerticalAnchor
) : ((ConstrainScope) -> Unit) {

    /**
     * Each call links the scope it is given, while anchor and target stay fixed for the instance.
     */
    override fun invoke(it: ConstrainScope) {
        // Like StartRefEndRefBlock2, except anchor goes to top instead of bottom.
        it.top.linkTo(anchor)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(target)
    }
}
