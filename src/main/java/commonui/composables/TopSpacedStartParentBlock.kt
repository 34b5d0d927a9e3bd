package commonui.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class TopSpacedStartParentBlock(
    val target: ConstraintLayoutBaseScope.VerticalAnchor
) : ((ConstrainScope) -> Unit) {
    override fun invoke(it: ConstrainScope) {
        // The 16.dp gap is fixed; here target goes to start and end gets it.parent.end.
        it.top.linkTo(it.parent.top, 16.dp)
        it.start.linkTo(target)
        it.end.linkTo(it.parent.end)
    }
}
