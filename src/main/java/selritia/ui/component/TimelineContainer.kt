/*
 * Draws one row of a vertical timeline inside a ConstraintLayout: a 1dp line down the left edge, a
 * dot marker, a label, optional title and subtitle tags at the top end, and a slot for the
 * caller's content below the label. The parts are placed relative to each other rather than to
 * fixed offsets. The dot is centred on the label's height, the label starts after the dot, and the
 * content lines up under the label. The line's start point and gradient change with the row's
 * position in the list, so consecutive rows join into one continuous line.
 */
package selritia.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.sylavel.selritia.R

/**
 * The line is tinted with indicatorColor, while lineColor and lineShape only fill the tag
 * backgrounds. dotSize is used only as the content's bottom padding, and topPadding pushes both
 * the label and the tags down from the row's top.
 */
@Composable
internal fun TimelineContainer(
    modifier: Modifier = Modifier,
    label: String?,
    topPadding: Dp = 8.dp,
    dotSize: Dp = 8.dp,
    dotIcon: Int = R.drawable.ic_dot_rounded_filled,
    dotColor: Color = MaterialTheme.colorScheme.secondary,
    labelStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    isActive: Boolean = false,
    title: String = "",
    subtitle: String = "",
    lineColor: Color = MaterialTheme.colorScheme.primary,
    lineShape: Shape = RoundedCornerShape(0.dp),
    showTop: Boolean = false,
    showBottom: Boolean = false,
    titleStyle: TextStyle = MaterialTheme.typography.labelMedium,
    indicatorColor: Color = Color.Gray,
    showLabel: Boolean = false,
    content: @Composable BoxScope.() -> Unit
) {
    
    ConstraintLayout(modifier = modifier) {
        // ConstraintLayout allows a ref to be linked before the composable that owns it appears,
        // so the line can anchor to dotRef even though the dot is declared later.
        val (labelRef, contentRef, dotRef, lineRef, tagsRef) = createRefs()

        // Vertical timeline line; the first item's line starts at the dot
        Box(
            modifier = Modifier
                .width(1.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            if (isActive) MaterialTheme.colorScheme.surface else indicatorColor,
                            indicatorColor,
                            if (isLast) MaterialTheme.colorScheme.surface else indicatorColor
                        )
                    )
                )
                .constrainAs(lineRef) {
                    // On the first row the line starts 8dp below the dot's top, so nothing is
                    // drawn above the first marker. Every other row's line runs from the row's
                    // top, which joins it to the row before.
                    if (isFirst) {
                        top.linkTo(dotRef.top, 8.dp)
                    } else {
                        top.linkTo(parent.top)
                    }
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 8.dp)
                    // fillToConstraints stretches the height between the top anchor and the
                    // parent's bottom instead of using the Box's own height, which would otherwise
                    // be zero.
                    height = Dimension.fillToConstraints
                }
        )
        
        // Dot marker, hidden while there is no label
        if (showLabel) {
            // This variant wraps the icon in a rounded, bordered box filled with the background
            // colour. Because it is declared after the line, it draws on top and hides the line
            // where the two overlap.
            Box(
                modifier = Modifier
                    .constrainAs(dotRef) {
                        // Linking both top and bottom to the label centres the dot vertically on
                        // the label text.
                        start.linkTo(parent.start, 0.5.dp)
                        top.linkTo(labelRef.top)
                        bottom.linkTo(labelRef.bottom)
                    }
                    .alpha(if (!label.isNullOrBlank()) 1F else 0F)
                    .border(
                        width = 1.dp,
                        color = dotColor,
                        shape = RoundedCornerShape(24.dp)
                    )
                    .background(MaterialTheme.colorScheme.background)
            ) {
                Icon(
                    painter = painterResource(dotIcon),
                    contentDescription = null,
                    modifier = Modifier.padding(3.dp),
                    tint = dotColor
                )
            }
        } else {
            // Without showLabel the dot is the bare tinted icon, with no border or background
            // fill. It is still hidden by alpha 0 when the label is blank, so it keeps its place
            // in the layout.
            Icon(
                painter = painterResource(dotIcon),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(dotRef) {
                        start.linkTo(parent.start, 0.5.dp)
                        top.linkTo(labelRef.top)
                        bottom.linkTo(labelRef.bottom)
                    }
                    .alpha(if (!label.isNullOrBlank()) 1F else 0F),
                tint = dotColor
            )
        }

        // A null label still lays out as empty text, so the dot and the content keep their
        // anchors. Blank labels also keep the dot in place, since it is hidden with alpha 0 rather
        // than removed.
        Text(
            text = label ?: "",
            modifier = Modifier.constrainAs(labelRef) {
                top.linkTo(parent.top, topPadding)
                // The 12dp gap follows the dot's actual width, so a larger dotIcon pushes the
                // label and the content further right.
                start.linkTo(dotRef.end, 12.dp)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            },
            style = labelStyle
        )
        
        // Title and subtitle tags at the top end
        if (!label.isNullOrBlank() && (showBottom || showTop)) {
            Row(
                modifier = Modifier.constrainAs(tagsRef) {
                    // The tags use the same top offset as the label, so they share its first line
                    // at the opposite end.
                    top.linkTo(parent.top, topPadding)
                    end.linkTo(parent.end, 12.dp)
                    width = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                // The 4dp end padding sits outside the title's background and spaces it from the
                // subtitle tag when both are shown.
                if (showTop) {
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(end = 4.dp)
                            .background(lineColor, lineShape)
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 4.dp),
                            style = titleStyle
                        )
                    }
                }
                if (showBottom) {
                    Box(
                        modifier = Modifier
                            .wrapContentSize()
                            .background(lineColor, lineShape)
                    ) {
                        Text(
                            text = subtitle,
                            modifier = Modifier
                                .wrapContentSize()
                                .padding(horizontal = 4.dp)
                                .background(lineColor, lineShape),
                            style = titleStyle
                        )
                    }
                }
            }
        }

        // With the defaults, the 8dp bottom padding leaves an 8dp gap before the next row, and the
        // line, which fills to the parent's bottom, runs through that gap.
        Box(
            modifier = Modifier
                .constrainAs(contentRef) {
                    top.linkTo(labelRef.bottom)
                    start.linkTo(labelRef.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(bottom = dotSize),
            content = content
        )
    }
}
