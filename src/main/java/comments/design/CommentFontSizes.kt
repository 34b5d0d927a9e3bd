/*
 * Stores one private TextUnit size for comments, defaulting to 14 sp.
 */
package comments.design

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

data class CommentFontSizes internal constructor(
  private val commentsAuthorFontSizes: TextUnit = 14.sp,
)
