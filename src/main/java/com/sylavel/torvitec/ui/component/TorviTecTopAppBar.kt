package com.sylavel.torvitec.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import design.ThemeLocals

/**
 * TorviTecTopAppBar is a top app bar that shows the page title and a navigation
 * element that calls [onNavigationClick] when clicked.
 *
 * @param modifier Modifier applied to the app bar.
 * @param title Optional title, drawn as an empty text when null.
 * @param navigationText Text shown next to the navigation icon.
 * @param navigationTextColor Colour of the navigation text.
 * @param navigationTextWeight Font weight of the navigation text.
 * @param navigationTextFontFamily Font family of the navigation text.
 * @param navigationTextSize Font size of the navigation text.
 * @param titleColor Colour of the title.
 * @param titleStyle Style applied to the title.
 * @param titleWeight Font weight of the title.
 * @param titleFontFamily Font family of the title.
 * @param titleSize Font size of the title.
 * @param navigationIcon Drawable resource of the navigation icon.
 * @param navigationIconContentDescription Content description of the navigation icon.
 * @param navigationIconTint Tint of the navigation icon.
 * @param colors Colours of the app bar.
 * @param onNavigationClick Called when the navigation element is clicked.
 * @param titleEllipsis Whether an overflowing title is ellipsized.
 * @param showTitle Whether the title is shown; also widens the navigation start padding.
 * @param dividerColor Colour of the divider below the app bar.
 * @param showStatusBar Determines whether to show the app bar and its divider or not.
 * @param badgeColor Colour of the badge shown next to the title.
 * @param showBadge Whether the badge is shown next to the title.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TorviTecTopAppBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    navigationText: String? = stringResource(R.string.back),
    navigationTextColor: Color = ThemeLocals.current.getSectionTextColor(),
    navigationTextWeight: FontWeight = FontWeight.Normal,
    navigationTextFontFamily: FontFamily = ThemeLocals.current.fontFamilySecondary,
    navigationTextSize: TextUnit = 14.sp,
    titleColor: Color = ThemeLocals.current.getSectionTextColor(),
    titleStyle: TextStyle = LocalTextStyle.current,
    titleWeight: FontWeight = FontWeight.Bold,
    titleFontFamily: FontFamily = ThemeLocals.current.fontFamilyPrimary,
    titleSize: TextUnit = 18.sp,
    navigationIcon: Int = R.drawable.ic_chevronleft,
    navigationIconContentDescription: String = "Back",
    navigationIconTint: Color = ThemeLocals.current.getDarkColor(),
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(),
    onNavigationClick: () -> Unit = {},
    titleEllipsis: Boolean = false,
    showTitle: Boolean = false,
    dividerColor: Color = ThemeLocals.current.getDividerColor(),
    showStatusBar: Boolean = true,
    badgeColor: Color? = Color.Unspecified,
    showBadge: Boolean = false
) {
    Column {
        // When false, neither the bar nor the divider is emitted, and the Column stays empty.
        if (showStatusBar) {
            TopAppBar(
                modifier = modifier
                    .fillMaxWidth(),
                navigationIcon = {
                    Box(
                        contentAlignment = Alignment.CenterStart
                    ) {

                        // clickable comes before padding, so the start padding is part of the tap
                        // target, and the icon and text share one click area.
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .clickable {
                                    onNavigationClick()
                                }
                                .padding(
                                    start = if (showTitle) {
                                        // With the title visible the navigation moves 8dp further
                                        // in: 16dp against 8dp.
                                        16.dp
                                    } else 8.dp
                                )
                        ) {
                            // navigationIcon must be a drawable resource id, because
                            // painterResource loads it during composition.
                            Icon(
                                painter = painterResource(navigationIcon),
                                contentDescription = navigationIconContentDescription,
                                tint = navigationIconTint
                            )

                            // A null navigationText draws an empty string, but the 4dp start and
                            // 16dp end padding still apply. An icon-only bar therefore keeps a
                            // 20dp band beside the icon.
                            Text(
                                text = navigationText ?: "",
                                modifier = Modifier.padding(
                                    start = 4.dp,
                                    end = 16.dp
                                ),
                                color = navigationTextColor,
                                fontSize = navigationTextSize,
                                fontWeight = navigationTextWeight,
                                fontFamily = navigationTextFontFamily
                            )
                        }
                    }
                },
                title = {
                    AnimatedVisibility(
                        visible = showTitle,
                        enter = fadeIn(
                            animationSpec = tween(500)
                        ),
                        exit = fadeOut(
                            animationSpec = tween(500)
                        )
                    ) {
                        // Both fades take 500 ms. During fade-out the title keeps its space in the
                        // bar until the exit finishes.
                        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                            // The explicit color, size, weight and family override the matching
                            // fields of titleStyle. With a badge, the end padding drops to 0 so
                            // the badge sits 4dp after the title. Otherwise 16dp keeps the title
                            // clear of the bar's end. A null title draws as an empty single line.
                            Text(
                                text = title ?: "",
                                modifier = Modifier.padding(
                                    end = if (showBadge) 0.dp else 16.dp
                                ),
                                color = titleColor,
                                fontSize = titleSize,
                                fontWeight = titleWeight,
                                fontFamily = titleFontFamily,
                                overflow = if (titleEllipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
                                maxLines = 1,
                                style = titleStyle
                            )
                            // The badge needs both showBadge and a non-null badgeColor. The
                            // default Color.Unspecified is not null, so it still reaches
                            // PreparationBadge; only an explicit null hides the badge.
                            if (showBadge) {
                                badgeColor?.let {
                                    // The 18dp bottom padding lifts the badge above the row's
                                    // vertical centre line, level with the upper part of the
                                    // title.
                                    PreparationBadge(
                                        color = it,
                                        modifier = Modifier.padding(start = 4.dp, bottom = 18.dp)
                                    )
                                }
                            }
                        }
                    }
                },
                colors = colors,
                windowInsets = TopAppBarDefaults.windowInsets
            )
            // The 1dp divider is drawn only together with the bar, directly below it.
            HorizontalDivider(
                thickness = 1.dp, color = dividerColor
            )
        }
    }
}
