/*
 * Draws a highlight row as a ConstraintLayout holding a thin gradient line, a tinted icon, a title
 * and an optional value text, each placed by one of the constraint classes. The icon is centered
 * vertically on the title, the title sits 12dp right of the icon, the value stacks under the
 * title, and the line runs through the icon's column down to the row's bottom. A separate helper
 * picks a horizontal padding from the current window's width size class.
 */
package selritia.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.text.TextStyle
import com.sylavel.selritia.R
import theme.AppTheme
import app.ui.extensions.findActivity

@Composable
fun KeyHighlightItem(
    modifier: Modifier = Modifier,
    title: String = "",
    value: String = "",
    label: String = "",
    topOffset: Dp = 8.dp,
    valueEndPadding: Dp = 16.dp,
    startPadding: Dp = 26.dp,
    endPadding: Dp = 26.dp,
    @DrawableRes iconRes: Int = R.drawable.ic_dot_rounded_filled,
    backgroundColor: Color = Color.LightGray, // Background color
    valueColor: Color = AppTheme.colors.textPrimary, // Changeable icon color
    titleStyle: TextStyle = AppTheme.typography.bodyLarge,
    valueStyle: TextStyle = AppTheme.typography.bodyLarge,
    showDot: Boolean = false,
    useAccentGradient: Boolean = false, // Option to use accent color in gradient
    gradientColor: Color = Color.Gray // Base gradient color
) {
    // Padding comes before background, so the background color fills only the area inside the
    // start and end padding.
    ConstraintLayout(
        modifier = modifier
            .padding(start = startPadding, end = endPadding)
            .background(backgroundColor)
    ) {
        // All four references are created up front because the constraints point at each other,
        // e.g. the title needs iconRef while the icon needs textRef.
        val (textRef, subtextRef, iconRef, dividerRef) = createRefs()

        // Divider with gradient
        val endColor = if (useAccentGradient) AppTheme.colors.accent else gradientColor
        // IconConstraint stretches this 1dp line in the icon's column down to the bottom; when
        // useAccentGradient is false both gradient colors are gradientColor, so it draws as a
        // solid line.
        Box(
            modifier = Modifier
                .width(1.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(gradientColor, endColor)
                    )
                )
                .constrainAs(dividerRef, IconConstraint(showDot, iconRef)::constrainIcon)
        )

        // Changeable Icon
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = valueColor,
            modifier = Modifier.constrainAs(iconRef, DotConstraint(textRef)::constrainDot)
        )

        // Text
        Text(
            text = title,
            style = titleStyle,
            modifier = Modifier.constrainAs(textRef, TextConstraint(topOffset, iconRef)::constrainText)
        )
        // With an empty value both this bottom padding and the top margin in SubtextConstraint are
        // zero, so the empty text adds no gap.
        Text(
            text = value,
            style = valueStyle,
            modifier = Modifier
                .constrainAs(subtextRef, SubtextConstraint(textRef, value)::constrainSubtext)
                .padding(bottom = if (value.isEmpty()) 0.dp else valueEndPadding)
        )
    }
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun getLCDefaultHorizontalPadding(): Dp {
    val windowClass = calculateWindowSizeClass(activity = LocalContext.current.findActivity())
    // Any width class other than Expanded and Medium falls back to 24dp.
    return when (windowClass.widthSizeClass) {
        WindowWidthSizeClass.Expanded -> 64.dp
        WindowWidthSizeClass.Medium -> 192.dp
        else -> 24.dp
    }
}
