/*
 * Provides one shared Row-scope composable lambda that shows the localized "add more topics" label
 * as scalable text.
 */
package composables

import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.sylavel.heraldsun.R
import designsystem.components.ScalableText
import theme.AppTypography

@Suppress("ktlint:standard:function-naming")
object MyNewsOnboardingSingletons {
  val lambda: @Composable RowScope.() -> Unit = {
   val s= stringResource(R.string.add_more_topics)
      ScalableText(text = s,
      style = AppTypography.outlinedButtonTextStyle().copy(fontWeight = FontWeight.SemiBold, lineHeight = 16.sp))
  }
}
