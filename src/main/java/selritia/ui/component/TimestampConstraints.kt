package selritia.ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Places the comment count right after the given reference, aligned to the parent's bottom.
internal class TimestampConstraints(private val timestamp: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    /**
     * With no top link, the count sits at the row's bottom rather than centred beside the icon.
     */
    override fun invoke(timestampConstraint: ConstrainScope): Unit = timestampConstraint.run {
        start.linkTo(timestamp.end)
        bottom.linkTo(parent.bottom)
        width = Dimension.wrapContent
    }
}
