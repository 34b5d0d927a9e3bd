/*
 * Draws plain text through Material3 Text with a style whose font size and line height are
 * multiplied by the reader's chosen scale. ScalableText first merges its own arguments into
 * textStyle and then hands the merged style to scaled, which reads LocalScalableTextScale at
 * composition time. scaled is internal, so other text components in this package, such as
 * ScalableAnnotatedText, apply the same multiplication.
 */
package designsystem.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/** The reader's text-size choice; ScalableText multiplies its font size and line height by it. */
val LocalScalableTextScale = compositionLocalOf { TextSizeScaleUnit() }

/**
 * Text whose font size and line height follow LocalScalableTextScale. Arguments given here win over
 * the style's; textStyle is another name for style.
 */
@Composable
fun ScalableText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current,
    textStyle: TextStyle = style,
) {
    // Arguments left at their defaults (Unspecified or null) keep the style's value in the merge,
    // so fontSize = 14.sp overrides a 16.sp style but the style's colour stays; alignment,
    // overflow, softWrap and maxLines go straight to Text and never enter the style.
    Text(
        text = text,
        modifier = modifier,
        textAlign = textAlign,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        style = scaled(
            textStyle.merge(
                TextStyle(color = color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight,
                    fontFamily = fontFamily, lineHeight = lineHeight)
            )
        ),
    )
}

@Composable
internal fun scaled(style: TextStyle): TextStyle {
    // Read during composition, so the scale comes from the nearest provider of
    // LocalScalableTextScale above this call.
    val scale = LocalScalableTextScale.current.scale.value
    // Unspecified units are passed through because TextUnit arithmetic on Unspecified throws; at
    // scale 1.25 a 16.sp size becomes 20.sp, while an unspecified line height stays unspecified
    // and the layout works it out.
    return style.copy(
        fontSize = if (style.fontSize.isSpecified) style.fontSize * scale else style.fontSize,
        lineHeight = if (style.lineHeight.isSpecified) style.lineHeight * scale else style.lineHeight,
    )
}
