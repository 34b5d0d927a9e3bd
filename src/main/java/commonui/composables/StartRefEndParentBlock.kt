package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class StartRefEndParentBlock(
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val target: ConstraintLayoutBaseScope.VerticalAnchor
) : ((ConstrainScope) -> Unit) {

    override fun invoke(it: ConstrainScope) {
        // end always gets it.parent.end; only anchor and target vary per instance.
        it.top.linkTo(anchor)
        it.start.linkTo(target)
        it.end.linkTo(it.parent.end)
    }
}
