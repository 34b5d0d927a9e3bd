package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as i_2

private class StartRefEndParentBlock(
    val anchor: i_2.HorizontalAnchor,
    val target: i_2.VerticalAnchor
) : ((e_2) -> Unit) {

    override fun invoke(it: e_2) {
        // end always gets it.parent.end; only anchor and target vary per instance.
        it.top.linkTo(anchor)
        it.start.linkTo(target)
        it.end.linkTo(it.parent.end)
    }
}
