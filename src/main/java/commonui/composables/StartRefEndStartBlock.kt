package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as i_2

private class StartRefEndStartBlock(
    val anchor: i_2.HorizontalAnchor,
    val target: i_2.VerticalAnchor
) : ((e_2) -> Unit) {

    override fun invoke(it: e_2) {
        // Like StartRefEndRefBlock2, except anchor goes to top instead of bottom.
        it.top.linkTo(anchor)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(target)
    }
}
