/*
 * Draws a capsule-shaped, horizontally scrolling tab bar with a rounded highlight that slides
 * behind the selected tab. The public composable turns the tab index into an (index, label)
 * callback and hands everything to the private bar. Each tab writes its measured start, width and
 * center into index-keyed state maps during layout. Those maps drive spring animations for the
 * highlight's left edge and width, which is painted behind the scrolling row. A LaunchedEffect
 * scrolls the row so the selected tab sits centered. All colors are chosen first by `inverted`,
 * then by the system dark theme.
 */
package topstories.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.sylavel.taldatia.topstories.R
import designsystem.components.ScalableText
import components.TabStyle
import app.ui.dimens.LocalDimens
import theme.AppTypography

/**
 * Adds the label to the selection callback by indexing `mainMenus` with the tab index, which comes
 * from iterating that same list. `horizontalPadding` is applied after `fillMaxWidth`, so it insets
 * the whole pill.
 */
@Composable
fun TaldaTiaScrollTab(
    tabModifier:    Modifier = Modifier,
    modifier:         Modifier = Modifier,
    mainMenus:        List<String>,
    horizontalPadding: Dp = 12.dp,
    tabStyle: TabStyle,
    selectedIndex:      Int,
    onTabSelected: (Int, String) -> Unit,
    enabled: Boolean = false,
    inverted: Boolean = false
) {

    TaldaTiaTopBarV2(
        tabs = mainMenus,
        selectedIndex = selectedIndex,
        onTab = { index -> onTabSelected(index, mainMenus[index]) },
        tabStyle = tabStyle,
        modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = 0.dp),
        tabModifier = tabModifier,
        inverted = inverted,
        enabled = enabled
    )
}

@Composable
private fun TaldaTiaTopBarV2(
    tabs: List<String>,
    selectedIndex: Int,
    onTab: (Int) -> Unit,
    tabStyle: TabStyle,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    tabModifier: Modifier = Modifier,
    inverted: Boolean = false
) {
    // `space16` is used as each tab's horizontal inner padding.
    val spaces = LocalDimens.current

    /* track measured tab bounds */
    val tabStartPositions = remember { mutableStateMapOf<Int, Float>() }
    // All three maps are filled from `onGloballyPositioned`, not during composition. Because they
    // are snapshot state, a new measurement recomposes the bar and retargets the animations below.
    val tabWidths = remember { mutableStateMapOf<Int, Float>() }
    val tabCenters = remember { mutableStateMapOf<Int, Float>() }

    // Until the selected tab has been measured, the highlight targets x = 0 with a width of 100
    // px. It then springs to the measured values.
    val indicatorLeft by animateFloatAsState(
        targetValue = tabStartPositions[selectedIndex] ?: 0f,
        animationSpec = spring(dampingRatio = 0.8f, stiffness = 400f),
        label = "indicatorLeft"
    )
    val indicatorWidth by animateFloatAsState(
        targetValue = tabWidths[selectedIndex] ?: 100f,
        animationSpec = spring(dampingRatio = 0.8f, stiffness = 400f),
        label = "indicatorWidth"
    )

    val scrollState = rememberScrollState()
    val density = LocalDensity.current

    // The effect is keyed on the selected tab's center as well as its index, so it runs again once
    // that center is first measured. Example: center 500, viewport 360, maxScroll 400 gives target
    // 320. A center of 100 gives -80, which is coerced to 0.
    LaunchedEffect(selectedIndex, tabCenters[selectedIndex]) {
        val viewportW = scrollState.viewportSize.toFloat()
        val maxScroll = scrollState.maxValue.toFloat()
        val centerX = tabCenters[selectedIndex] ?: return@LaunchedEffect

        // Scrolling is skipped when the content fits (maxScroll 0) or the viewport has not been
        // sized yet.
        if (maxScroll > 0f && viewportW > 0f) {
            val target = (centerX - viewportW / 2f).coerceIn(0f, maxScroll)
            scrollState.animateScrollTo(target.toInt())
        }
    }

    val systemDark = isSystemInDarkTheme()

    // In each color, `inverted` takes priority over the dark theme.
    val pillBg by animateColorAsState(
        targetValue = when {
            inverted -> Color.Black.copy(alpha = 0.3f)
            systemDark -> Color.Black
            else -> Color.White
        },
        animationSpec = tween(300),
        label = "pillBg"
    )

    val indicatorColor by animateColorAsState(
        targetValue = when {
            inverted -> Color.White // indicator dalam pill gelap → putih
            systemDark -> Color.White // indicator dalam pill putih/hitam → putih
            else -> Color.Black
        },
        animationSpec = tween(250),
        label = "indicatorColor"
    )

    // Selected text is always the opposite of the highlight color, while unselected text matches
    // the highlight color, so it contrasts with the pill background.
    val selectedTextColor by animateColorAsState(
        targetValue = when {
            inverted -> Color.Black // tab dipilih di atas indicator putih → hitam
            systemDark -> Color.Black
            else -> Color.White
        },
        animationSpec = tween(250),
        label = "selectedText"
    )

    val unselectedTextColor by animateColorAsState(
        targetValue = when {
            inverted -> Color.White // tab tidak dipilih di atas pill gelap → putih
            systemDark -> Color.White
            else -> Color.Black
        },
        animationSpec = tween(250),
        label = "unselectedText"
    )

    // The shadow is drawn unclipped before the clip so it stays visible outside the shape.
    // `RoundedCornerShape(50)` means 50 percent corners, which gives a full capsule.
    Box(
        modifier = modifier.height(48.dp).shadow(
            elevation = 6.dp,
            shape = RoundedCornerShape(50),
            clip = false,
            ambientColor = Color.Black,
            spotColor = Color.Black
        ).clip(RoundedCornerShape(50)).background(pillBg)
    ) {
        Row(
            modifier = Modifier.fillMaxSize().horizontalScroll(scrollState).drawBehind {
                val pillHeight = size.height
                // A radius of half the height turns both ends of the highlight into semicircles.
                val cornerRadius = pillHeight / 2f

                drawRoundRect(
                    color = indicatorColor,
                    topLeft = Offset(indicatorLeft, 0f),
                    size = androidx.compose.ui.geometry.Size(
                        width = indicatorWidth,
                        height = pillHeight
                    ),
                    cornerRadius = androidx.compose.ui.geometry.CornerRadius(x = cornerRadius)
                )
            },
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            tabs.forEachIndexed { i, label ->
                val isSelected = i == selectedIndex
                // The 16 dp tab padding is converted to pixels at the current density, so the
                // highlight can cover it.
                val paddingPx = with(density) { 16.dp.toPx() }

                // `clip` and `clickable` come before `padding`, so the whole padded area is
                // tappable. `onGloballyPositioned` comes after `padding`, so it reports only the
                // area inside the padding.
                Box(
                    modifier = tabModifier.fillMaxHeight()
                        .clip(RoundedCornerShape(50))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onTab(i) }
                        .padding(horizontal = spaces.space16, vertical = 0.dp)
                        .onGloballyPositioned { coords ->
                            val offsetX = coords.positionInParent().x
                            val tabW = coords.size.width.toFloat()

                            // The padding is added back on both sides. Example: with paddingPx 32,
                            // content at x 40 and width 80 gives start 8 and width 144.
                            tabStartPositions[i] = offsetX - paddingPx
                            tabWidths[i] = (tabW) + (paddingPx * 2)
                            // This is the center of the inner content, which matches the padded
                            // tab's center because the padding is symmetric.
                            tabCenters[i] = offsetX + tabW / 2f
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon tint follows the same selected/unselected color as the label.
                        val icon = if (isSelected) selectedTextColor else unselectedTextColor
                        // The icon appears only when the label is exactly "All Sections". The 8 dp
                        // end padding separates it from the text.
                        if (label == "All Sections") {
                            Icon(
                                painter = painterResource(R.drawable.ic_all_section),
                                contentDescription = null,
                                modifier = Modifier.padding(end = 8.dp),
                                tint = icon
                            )
                        }

                        // Font size and family are the same for every tab; only the weight changes
                        // with selection.
                        ScalableText(
                            text = label,
                            style = AppTypography.labelLarge().copy(
                                color = if (isSelected) selectedTextColor else unselectedTextColor,
                                fontSize = tabStyle.fontSize,
                                fontWeight = if (isSelected) tabStyle.selectedFontWeight else tabStyle.unselectedFontWeight,
                                fontFamily = tabStyle.fontFamily
                            )
                        )
                    }
                }
            }
        }
    }
}
