package commonui.composables

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as i_2

private class TopSpacedStartParentBlock(
    val target: i_2.VerticalAnchor
) : ((e_2) -> Unit) {
    override fun invoke(it: e_2) {
        // The 16.dp gap is fixed; here target goes to start and end gets it.parent.end.
        it.top.linkTo(it.parent.top, 16.dp)
        it.start.linkTo(target)
        it.end.linkTo(it.parent.end)
    }
}
