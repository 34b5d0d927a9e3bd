package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class StartRefEndRefBlock(
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    val target: ConstraintLayoutBaseScope.VerticalAnchor
) : ((ConstrainScope) -> Unit) {

    override fun invoke(it: ConstrainScope) {
        // anchor goes to bottom here, while StartRefEndParentBlock sends it to top.
        it.bottom.linkTo(anchor)
        it.start.linkTo(target)
        it.end.linkTo(it.parent.end)
    }
}
