package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class TopStartEndBlock(
    val target: ConstraintLayoutBaseScope.VerticalAnchor
) : ((ConstrainScope) -> Unit) {
    override fun invoke(it: ConstrainScope) {
        // Same three links as TopSpacedStartEndBlock, but top gets no 16.dp gap.
        it.top.linkTo(it.parent.top)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(target)
    }
}
