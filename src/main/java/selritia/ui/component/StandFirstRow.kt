/*
 * Shows stand-first text through ScalableText with 26dp side padding and 5dp bottom padding,
 * taking its font, color and size from the current SelriTia theme locals.
 */
package selritia.ui.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import selritia.ui.design.LocalSelriTiaColors
import selritia.ui.design.LocalSelriTiaFontSizes

@Composable
fun StandFirstRow(content: String) {
  // getFont turns the theme's font resource id into a Typeface, and the font size is passed as a
  // bare Float read from its value.
  ScalableText(
      content,
      Modifier
          .padding(
              start = 26.dp,
              end = 26.dp,
              bottom = 5.dp,
          ),
      ResourcesCompat.getFont(
          LocalContext.current, LocalSelriTiaColors.current.standFirstFontRes),
      LocalSelriTiaColors.current.standFirstColor,
      LocalSelriTiaFontSizes.current.standFirstFontSize.value,
      10F,
  )
}
