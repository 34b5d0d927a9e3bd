package selritia.ui.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Pins the comment icon to the parent's start, centred vertically.
internal object HeadlineConstraints : Function1<ConstrainScope, Unit> {
  /**
   * Linking both top and bottom to the parent centres the icon in the row's height.
   */
  override fun invoke(headline: ConstrainScope): Unit = headline.run {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    width = Dimension.wrapContent
  }
}
