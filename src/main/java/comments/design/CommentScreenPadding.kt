/*
 * Stores one private Dp padding value for comments, defaulting to 16 dp.
 */
package comments.design

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class CommentScreenPadding internal constructor(
  private val commentsTopPadding: Dp = 16.dp,
)
