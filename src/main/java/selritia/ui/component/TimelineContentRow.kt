/*
 * Draws one row of a vertical timeline with ConstraintLayout: a 1dp gradient line, a dot icon
 * centred on a label, and body text to the right of the label. The line runs to the bottom of the
 * row, so stacked rows can form one continuous line. The reference names do not match what they
 * are attached to: `icon` holds the line, `divider` holds the dot and `line` holds the label.
 */
package selritia.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.sylavel.selritia.R

/**
 * Keeps no state; the theme-based defaults are read when the composable is called.
 */
@Composable
fun TimelineContentRow(
    modifier: Modifier = Modifier,
    lineWidth: Dp = 8.dp,
    label: String? = null,
    @DrawableRes iconRes: Int = R.drawable.ic_dot_rounded_filled,
    iconTint: Color = MaterialTheme.colorScheme.secondary,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    labelStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    showTopLine: Boolean = false,
    showBottomLine: Boolean = false,
    showDivider: Boolean = false,
    text: String = "",
    textColor: Color = Color.Gray
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // When editing constraints, match each composable by its reference rather than by the
        // reference's name.
        val (line, divider, icon, textRef) = createRefs()

        // The top end of the line turns to the surface colour only when showDivider is set;
        // showTopLine changes where the line starts, not its colour.
        val topLineColor = when (showDivider) {
            true -> MaterialTheme.colorScheme.surface
            else -> textColor
        }

        // With both flags false, all three gradient stops are textColor, so the line is drawn as a
        // solid colour.
        val bottomLineColor = when (showBottomLine) {
            true -> MaterialTheme.colorScheme.surface
            else -> textColor
        }

        // Vertical timeline line; its ends take the highlight colour when requested
        Box(
            Modifier
                .width(1.dp)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            topLineColor,
                            textColor,
                            bottomLineColor,
                        )
                    )
                )
                .constrainAs(icon) {
                    // With showTopLine set, the line starts 8dp below the dot's top, so nothing is
                    // drawn above that point; otherwise it begins at the top of the row.
                    if (showTopLine) top.linkTo(divider.top, 8.dp)
                    else top.linkTo(parent.top)

                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 8.dp)
                    // The body's bottom padding helps set the row height, so the line extends
                    // lineWidth below the body text.
                    height = Dimension.fillToConstraints
                }
        )

        // An alpha of 0 hides the dot but keeps its space, so the label and body stay in the same
        // place whether or not a label is present.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(divider) {
                    start.linkTo(parent.start, 0.5.dp)
                    // Linking top and bottom to the label centres the dot vertically on it.
                    top.linkTo(line.top)
                    bottom.linkTo(line.bottom)
                }
                // The dot is hidden when there is no label
                .alpha(if (!label.isNullOrBlank()) 1f else 0f),
            tint = iconTint
        )

        // A null label is drawn as an empty text, so the dot and body still have this anchor.
        Text(
            text = label ?: "",
            modifier = Modifier
                .constrainAs(line) {
                    top.linkTo(parent.top)
                    // The label starts 12dp after the dot's end.
                    start.linkTo(divider.end, 12.dp)
                    width = Dimension.fillToConstraints
                },
            style = labelStyle
        )

        // The body's bottom padding is lineWidth, so 8.dp by default.
        Text(
            text,
            modifier = Modifier
                .constrainAs(textRef) {
                    top.linkTo(parent.top)
                    // The body starts where the label ends, so both sit side by side at the top of
                    // the row, and the body wraps within the width left to the parent's end.
                    start.linkTo(line.end)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = 8.dp,
                    bottom = lineWidth
                ),
            style = textStyle
        )
    }
}
