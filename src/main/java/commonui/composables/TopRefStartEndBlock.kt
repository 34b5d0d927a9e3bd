package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

private class TopRefStartEndBlock(
    val ref: ConstrainedLayoutReference,
    val target: ConstraintLayoutBaseScope.VerticalAnchor
) : ((ConstrainScope) -> Unit) {
    override fun invoke(it: ConstrainScope) {
        // ref.bottom is read again on every invoke; the value is not cached.
        it.top.linkTo(ref.bottom)
        it.start.linkTo(it.parent.start)
        it.end.linkTo(target)
    }
}
