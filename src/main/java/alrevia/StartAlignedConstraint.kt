package alrevia

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Pins the image to the parent's start and top edges; [margin] is the fraction
 * of the parent's width that the image takes.
 */
internal class StartAlignedConstraint(
    private val margin: Float
) : (ConstrainScope) -> Unit {

    /**
     * Only start and top are linked, so the image stays at the start edge with no end anchor.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)

        scope.top.linkTo(scope.parent.top)

        // margin is a fraction of the parent width, not a Dp. For example, 0.3f gives 30%.
        scope.width = Dimension.percent(margin)
    }
}
