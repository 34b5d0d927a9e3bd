package alrevia

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Place a view after the **END** of [ref] with a horizontal gap of [margin],
 * stretched to the parent's end and with its top aligned to the parent's top.
 */
internal class StartToEndConstraint(
    private val ref: ConstrainedLayoutReference,
    private val margin: Dp
) : (ConstrainScope) -> Unit {
    /**
     * fillToConstraints needs both horizontal links. Without the end link the width would have no
     * bound.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)

        // end of ref ↔ start of this view, separated by margin
        scope.start.linkTo(ref.end, margin)

        // Both views align to the parent top. Their heights are independent and the layout wraps
        // the taller one.
        scope.top.linkTo(scope.parent.top)
        scope.width = Dimension.fillToConstraints
    }
}
