package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as i_2

private class TopStartEndBlock(
    val target: i_2.VerticalAnchor
) : ((e_2) -> Unit) {
    override fun invoke(it: e_2) {
        // Same three links as TopSpacedStartEndBlock, but top gets no 16.dp gap.
        it.top.linkTo(it.parent.top)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(target)
    }
}
