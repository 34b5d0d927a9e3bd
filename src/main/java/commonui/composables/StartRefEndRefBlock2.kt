package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as i_2

private class StartRefEndRefBlock2(
    val anchor: i_2.HorizontalAnchor,
    val target: i_2.VerticalAnchor
) : ((e_2) -> Unit) {

    override fun invoke(it: e_2) {
        // Unlike StartRefEndRefBlock, start gets it.parent.start and target moves to end.
        it.bottom.linkTo(anchor)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(target)
    }
}
