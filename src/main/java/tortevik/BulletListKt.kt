/*
 * Renders a list of annotated strings as stacked bullets, picking a layout for each one by whether
 * it carries a "URL" string annotation anywhere in its text. Linked bullets become a rounded card
 * with a trailing arrow, and plain bullets get a thin vertical rule beside the text. Tapping a
 * bullet opens its first URL annotation through UriLauncher, using the Android context captured at
 * composition. One text colour is worked out per composition from the theme and two flags, and 8dp
 * gaps separate the bullets.
 */
package tortevik

import android.net.Uri

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sylavel.prirovan.R

import palette.DarkTextColor
import palette.LightTextColor
import palette.linkCardBackground

import utils.UriLauncher
import utils.isDarkTheme

@Composable
fun BulletListV2(
    modifier: Modifier = Modifier,
    bullets: List<AnnotatedString>,
    textStyle: TextStyle = LocalTextStyle.current.copy(fontSize = 12.sp),
    isDarkBackground: Boolean = false,
    useLightText: Boolean = false,
) {
    // The context is read here because the onClick lambdas run outside composition, where
    // CompositionLocals cannot be read.
    val context = LocalContext.current
    Column(modifier = modifier) {
        val isDark = isDarkTheme()
        // Dark text is used only when all three conditions are false, for example a light theme
        // with both flags false; any single true value switches to LightTextColor.
        val textColor = if (!isDarkBackground && !isDark && !useLightText) DarkTextColor else LightTextColor
        bullets.forEachIndexed { index, bullet ->
            if (bullet.getStringAnnotations("URL", 0, bullet.length).isNotEmpty()) {
                // Bullets carrying a URL are shown as a rounded card with a trailing arrow
                Row(
                    modifier = Modifier
                        .background(linkCardBackground(), RoundedCornerShape(12.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text all the width the arrow leaves, so the arrow stays
                    // at the right edge. The click offset is ignored, so a tap anywhere opens the
                    // first URL annotation.
                    ClickableText(
                        text = bullet,
                        modifier = Modifier.weight(1f),
                        style = textStyle.copy(color = textColor),
                        onClick = {
                            val link = bullet.getStringAnnotations("URL", 0, bullet.length).firstOrNull()
                            if (link != null) {
                                // link.item is the annotation's stored string, parsed into a Uri
                                // as it stands.
                                UriLauncher.open(context, Uri.parse(link.item))
                            }
                        },
                    )
                    Icon(
                        painter = painterResource(R.drawable.baseline_keyboard_arrow_right_24),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 4.dp),
                        tint = textColor,
                    )
                }
            } else {
                // Plain bullets get a thin vertical line as high as the text
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    // The row's IntrinsicSize.Min height comes from the text, so fillMaxHeight
                    // makes this 1dp rule exactly as tall as the bullet. It is white on a dark
                    // background and gray otherwise.
                    Box(
                        Modifier
                            .width(1.dp)
                            .fillMaxHeight()
                            .background(if (isDarkBackground) Color.White else Color.Gray)
                    )
                    // This text keeps the colour already set in textStyle; the computed textColor
                    // is applied only to link cards.
                    ClickableText(
                        text = bullet,
                        modifier = Modifier.padding(start = 8.dp),
                        style = textStyle,
                        onClick = {
                            val link = bullet.getStringAnnotations("URL", 0, bullet.length).firstOrNull()
                            if (link != null) {
                                UriLauncher.open(context, Uri.parse(link.item))
                            }
                        },
                    )
                }
            }
            // Spacers go only between bullets, so three bullets get two gaps and an empty list
            // draws nothing.
            if (index != bullets.lastIndex) {
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
