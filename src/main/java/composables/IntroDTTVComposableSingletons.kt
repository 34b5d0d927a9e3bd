/*
 * Holds one prebuilt composable lambda for a Row that shows a centered "Next" label in the button
 * text style, recolored black.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import theme.AppTypography

@Suppress("ktlint:standard:function-naming")
object IntroDTTVComposableSingletons {
  /**
   * As an object property, it is built once, and every caller shares that same lambda instance.
   */
  val lambda: @Composable RowScope.() -> Unit = {
    Text("Next", modifier = Modifier.wrapContentSize(), textAlign = TextAlign.Center,
        style = AppTypography.buttonTextStyle().copy(color = Color.Black))
  }
}
