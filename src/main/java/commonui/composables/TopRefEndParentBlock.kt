package commonui.composables

import androidx.constraintlayout.compose.ConstrainScope as e_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as f_2
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope as i_2

private class TopRefEndParentBlock(
    val ref: f_2,
    val target: i_2.VerticalAnchor
) : ((e_2) -> Unit) {
    override fun invoke(it: e_2) {
        // ref.bottom is read again on every invoke; the value is not cached.
        it.top.linkTo(ref.bottom)
        it.start.linkTo(target)
        it.end.linkTo(it.parent.end)
    }
}
