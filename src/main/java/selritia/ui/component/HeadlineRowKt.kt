/*
 * Draws one headline through ScalableText, with 24dp side padding and 5dp bottom padding. The text
 * colour, font size and font resource are read from SelriTia composition locals.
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
fun headlineRow(headline: String) {
    // A top padding of 0 keeps the headline flush with whatever is above it; only the bottom gets
    // space.
    val modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 5.dp)
    val color = LocalSelriTiaColors.current.color // color to apply to font
    val nativeFont = LocalSelriTiaFontSizes.current.headlineFontSize.value
    val nativeFontFamily = LocalSelriTiaColors.current.fontRes
    // getFont loads the typeface for that resource id, and it throws Resources.NotFoundException
    // if the id is missing.
    val typeface =
        ResourcesCompat.getFont(LocalContext.current, nativeFontFamily)
    ScalableText(headline, modifier, typeface, color, nativeFont, 12.0f)
}
