package selritia.ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Pins the comment label to the parent's end, centred vertically.
internal object CommentCountConstraints : Function1<ConstrainScope, Unit> {
  /**
   * Linking top and bottom to the parent centres the label vertically at the row end.
   */
  override fun invoke(commentCount: ConstrainScope): Unit = commentCount.run {
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    width = Dimension.wrapContent
  }
}
