/*
 * Draws a bottom navigation bar with one item per destination, choosing a tablet or phone item
 * layout from the device's smallest screen width. bottomNavigationBar wraps navigationBar and, for
 * each destination, works out selection with isDestinationSelected before handing its colors,
 * badges and pill settings to the matching item composable. Each item picks its badge from the
 * single badge plus the list, shows the selected or plain icon with a matching tint, and calls
 * onNavigateToDestination with its own destination when tapped. No state is kept here apart from
 * each item's remembered interaction source.
 */
package tortevik

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import designsystem.components.NavIcon
import designsystem.components.NavDestination as NavItem
import designsystem.components.ScalableText
import app.model.BottomNavigationItemBadge
import app.designsystem.palette.GenericColor.swatch107
import app.designsystem.palette.GenericColor.swatch113
import app.designsystem.theme.ThemeUtils.isDarkTheme

/**
 * Threshold compared against smallestScreenWidthDp. Because that value does not change when the
 * device rotates, a device at or above it stays in tablet layout in both orientations.
 */
private const val SMALLEST_WIDTH_TABLET_DP = 600

/**
 * Navigation bar preceded by a 1dp full-width spacer.
 */
@Composable
fun navigationBar(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.White,
    content: @Composable RowScope.() -> Unit,
) {
    // The Column stacks the spacer above the bar, so the whole component is 1dp taller than the
    // NavigationBar alone.
    Column {
        // The Box has no background, so it only reserves blank space that shows whatever lies
        // behind the Column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
        )
        // contentColor is the unselected color, so content that does not set its own color picks
        // up that tint. Zero tonal elevation stops Material3 from blending an elevation tint into
        // containerColor.
        NavigationBar(
            modifier = modifier,
            containerColor = containerColor,
            contentColor = BottomNavigationBarColors.unselectedColor(),
            tonalElevation = 0.dp,
            content = content,
        )
    }
}

/**
 * Public entry point. The caller supplies the destinations, the current NavDestination and a
 * navigation callback, and selection is worked out here rather than passed in. Only the phone
 * layout uses itemSpacing, showIconPill, showItemPill and modifierBottom. The tablet layout always
 * draws a pill behind the selected item and takes the icon and text colors out of colors.
 */
@Composable
fun bottomNavigationBar(
    destinations: List<NavItem>,
    onNavigateToDestination: (NavItem) -> Unit,
    currentDestination: NavDestination?,
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.surface,
    badgeColor: Color = Color.Red,
    badge: BottomNavigationItemBadge? = null,
    colors: NavigationBarItemColors = NavigationBarItemDefaults.colors(
        selectedIconColor = BottomNavigationBarColors.selectedColor(),
        unselectedIconColor = BottomNavigationBarColors.unselectedColor(),
        selectedTextColor = BottomNavigationBarColors.selectedColor(),
        unselectedTextColor = BottomNavigationBarColors.unselectedColor(),
        indicatorColor = Color.Transparent,
    ),
    badgeSize: Dp? = null,
    badgePadding: PaddingValues = PaddingValues(start = 8.dp),
    items: List<BottomNavigationItemBadge> = emptyList(),
    useOriginalIconColors: Boolean = false,
    itemSpacing: Dp = 4.dp,
    selectedPillColor: Color = selectedPillBackgroundColor(),
    showIconPill: Boolean = true,
    showItemPill: Boolean = false,
    modifierBottom: Modifier = Modifier
) {
    // The destination loop runs inside the NavigationBar's RowScope, so each item can claim an
    // equal share of the width with weight(1f).
    navigationBar(
        modifier = modifier,
        containerColor = containerColor
    ) {
        // Read inside composition, so a configuration change recomposes the bar and can switch
        // layouts. Example: smallestScreenWidthDp of 600 gives tablet mode, and 599 gives phone
        // mode.
        val isTabletMode = LocalConfiguration.current.smallestScreenWidthDp >= SMALLEST_WIDTH_TABLET_DP
        // Selection is checked on its own for every destination, so overlapping routes can mark
        // more than one item as selected. An empty destinations list leaves the bar empty.
        destinations.forEach { destination ->
            val isSelected = isDestinationSelected(currentDestination, destination)

            // Both branches build a fresh onClick lambda that captures this destination, so a tap
            // reports the item that was drawn.
            if(isTabletMode) {
                tabletNavigationBarItem(
                    item = destination,
                    selected = isSelected,
                    onClick = { onNavigateToDestination(destination) },
                    badgeColor = badgeColor,
                    badge = badge,
                    items = items,
                    badgeSize = badgeSize,
                    badgePadding = badgePadding,
                    selectedTextColor = colors.selectedTextColor,
                    unselectedTextColor = colors.unselectedTextColor,
                    selectedIconColor = colors.selectedIconColor,
                    unselectedIconColor = colors.unselectedIconColor,
                    useOriginalIconColors = useOriginalIconColors,
                    selectedPillColor = selectedPillColor,
                )
            } else {
                mobileNavigationBarItem(
                    item = destination,
                    selected = isSelected,
                    onClick = { onNavigateToDestination(destination) },
                    badgeColor = badgeColor,
                    badge = badge,
                    items = items,
                    badgeSize = badgeSize,
                    badgePadding = badgePadding,
                    selectedTextColor = colors.selectedTextColor,
                    unselectedTextColor = colors.unselectedTextColor,
                    selectedIconColor = colors.selectedIconColor,
                    unselectedIconColor = colors.unselectedIconColor,
                    useOriginalIconColors = useOriginalIconColors,
                    itemSpacing = itemSpacing,
                    selectedPillColor = selectedPillColor,
                    showIconPill = showIconPill,
                    showItemPill = showItemPill,
                    modifier = modifierBottom,
                )
            }
        }
    }
}

/**
 * Default for selectedPillColor. It is composable because it reads the current theme, and it is
 * evaluated each time bottomNavigationBar is called without that argument.
 */
@Composable
private fun selectedPillBackgroundColor(): Color {
    // Dark and light themes each get their own fixed palette color. No other theme state is read.
    return if (isDarkTheme()) {
        swatch107
    } else {
        swatch113
    }
}

/**
 * Phone item: a vertical Column with the badged icon above the label. A pill can be drawn behind
 * the icon, behind the whole item, or both, when the item is selected.
 */
@Composable
private fun RowScope.mobileNavigationBarItem(
    item: NavItem,
    selected: Boolean,
    onClick: () -> Unit,
    badgeColor: Color,
    badge: BottomNavigationItemBadge?,
    items: List<BottomNavigationItemBadge>,
    badgeSize: Dp?,
    badgePadding: PaddingValues,
    selectedTextColor: Color,
    unselectedTextColor: Color,
    selectedIconColor: Color,
    unselectedIconColor: Color,
    useOriginalIconColors: Boolean,
    itemSpacing: Dp,
    selectedPillColor: Color,
    showIconPill: Boolean,
    showItemPill: Boolean,
    modifier: Modifier = Modifier,
) {
    // Remembered so the same interaction source survives recomposition. It is passed with a null
    // indication, so taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Unspecified tint keeps the icon's own colors
    val color = if (useOriginalIconColors) {
        Color.Unspecified
    } else if (selected) {
        selectedIconColor
    } else {
        unselectedIconColor
    }

    // With showItemPill, the selected item's whole column gets a fully rounded background.
    // RoundedCornerShape(50) means 50 percent corners. When the item is not selected, or
    // showItemPill is off, no background is added.
    val pillModifier = if (showItemPill) {
        Modifier
            .wrapContentHeight()
            .then(
                if (selected) Modifier.background(selectedPillColor, RoundedCornerShape(50)) else Modifier
            )
    } else {
        Modifier
    }

    // The pill modifier comes before weight and fillMaxWidth, so the background covers the item's
    // full weighted width. Padding comes after clickable, so the 8dp vertical padding is also part
    // of the tap area.
    Column(
        modifier = pillModifier
            .weight(1f)
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .padding(vertical = 8.dp),

        verticalArrangement = Arrangement.spacedBy(itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The badge lambda searches the single badge and the list again on each recomposition.
        // Example: a single badge for route "home" with an empty message, plus a list entry for
        // "home" with "3", shows "3", because the empty message is skipped.
        BadgedBox(
            badge = {
                // First badge for this route that has text; the single badge is checked before the list
                val badgeModel = buildList {
                    if (badge != null) add(badge)
                    addAll(items)
                }.find { it.targetDestination.route == item.route && !it.unreadMessage.isNullOrEmpty() }

                if (badgeModel != null) {
                    // badgeSize, when set, fixes the badge's size. When it is null the badge keeps
                    // its default size. badgePadding is applied first, by default 8dp on the start
                    // side, to move the badge off the icon.
                    Badge(
                        modifier = Modifier
                            .padding(badgePadding)
                            .then(badgeSize?.let { Modifier.size(it) } ?: Modifier),
                        containerColor = badgeColor,
                    ) {
                        val badgeText = badgeModel.unreadMessage ?: ""
                        Text(
                            text = badgeText,
                            color = Color.White,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            },
            content = {
                val icon = if (selected) item.selectedIcon else item.icon
                Box(
                    modifier = if (showIconPill) {
                        // The icon pill is always 32dp tall with 16dp of padding on each side. It
                        // gets a background only when the item is selected. The Box still keeps
                        // this size when no icon is drawn.
                        Modifier
                            .height(32.dp)
                            .then(
                                if (selected) Modifier.background(selectedPillColor, RoundedCornerShape(50)) else Modifier
                            )
                            .padding(horizontal = 16.dp)
                    } else {
                        Modifier
                    },
                ) {
                    // Only drawable-resource icons are rendered. Any other NavIcon kind leaves the
                    // box empty, and it still takes up its padding and height.
                    if (icon is NavIcon.DrawableResource) {
                        Icon(
                            painter = painterResource(id = icon.resId),
                            contentDescription = null,
                            tint = color
                        )
                    }
                }
            }
        )
        // The label takes modifierBottom from the caller and falls back to centred text when the
        // item gives no alignment. Its line count comes from the item, with overflow cut off by an
        // ellipsis.
        ScalableText(
            text = stringResource(item.labelRes),
            textStyle = MaterialTheme.typography.labelMedium,
            color = if (selected) selectedTextColor else unselectedTextColor,
            fontWeight = item.labelFontWeight.value,
            fontFamily = item.labelFontFamily.value,
            fontStyle = item.labelFontStyle.value,
            maxLines = item.labelMaxLines,
            textAlign = item.textAlign ?: TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            modifier = modifier,
        )
    }
}

/**
 * Tablet item: icon and label sit side by side in a Row centred within the item's equal share of
 * width. The selected pill is always drawn behind the Row.
 */
@Composable
private fun RowScope.tabletNavigationBarItem(
    item: NavItem,
    selected: Boolean,
    onClick: () -> Unit,
    badgeColor: Color,
    badge: BottomNavigationItemBadge?,
    items: List<BottomNavigationItemBadge>,
    badgeSize: Dp?,
    badgePadding: PaddingValues,
    selectedTextColor: Color,
    unselectedTextColor: Color,
    selectedIconColor: Color,
    unselectedIconColor: Color,
    useOriginalIconColors: Boolean,
    selectedPillColor: Color,
) {
    // As on phone, the remembered interaction source with a null indication means taps give no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Unspecified tint keeps the icon's own colors
    val color = if (useOriginalIconColors) {
        Color.Unspecified
    } else if (selected) {
        selectedIconColor
    } else {
        unselectedIconColor
    }

    // The weighted Box is the tap target and centres the smaller pill Row inside it. Taps anywhere
    // in the item's share of width therefore navigate, not just taps on the pill.
    Box(
        modifier = Modifier
            .weight(1f)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        // The pill is 40dp tall with 16dp of padding on each side, and gets its rounded background
        // only when the item is selected.
        Row(
            modifier = Modifier
                .height(40.dp)
                .then(
                    if (selected) Modifier.background(selectedPillColor, RoundedCornerShape(50)) else Modifier
                )
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same badge choice as the phone item: the first entry whose route matches and whose
            // message is not empty.
            BadgedBox(
                badge = {
                    // First badge for this route that has text; the single badge is checked before the list
                    val badgeModel = buildList {
                        if (badge != null) add(badge)
                        addAll(items)
                    }.find { it.targetDestination.route == item.route && !it.unreadMessage.isNullOrEmpty() }

                    if (badgeModel != null) {
                        Badge(
                            modifier = Modifier
                                .padding(badgePadding)
                                .then(badgeSize?.let { Modifier.size(it) } ?: Modifier),
                            containerColor = badgeColor,
                        ) {
                            Text(
                                text = badgeModel.unreadMessage ?: "",
                                color = Color.White,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                },
                content = {
                    val icon = if (selected) item.selectedIcon else item.icon
                    if (icon is NavIcon.DrawableResource) {
                        Icon(
                            painter = painterResource(id = icon.resId),
                            contentDescription = null,
                            tint = color
                        )
                    }
                }
            )
            // Fixed 8dp gap between the badged icon and the label. It is kept even when no icon is
            // drawn.
            Spacer(modifier = Modifier.width(8.dp))
            // The tablet label is limited to one line and ignores the item's maxLines and
            // textAlign settings.
            ScalableText(
                text = stringResource(item.labelRes),
                textStyle = MaterialTheme.typography.labelMedium,
                color = if (selected) selectedTextColor else unselectedTextColor,
                fontWeight = item.labelFontWeight.value,
                fontFamily = item.labelFontFamily.value,
                fontStyle = item.labelFontStyle.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Returns false when destination is null. Otherwise it walks the destination's hierarchy, which is
 * the destination itself followed by each enclosing graph.
 */
private fun isDestinationSelected(destination: NavDestination?, item: NavItem): Boolean {
    // Matches ignore case, against the item's main route or any of its alternate routes. Nodes
    // whose route is null never match. Example: a current destination "settings/profile" nested
    // inside a graph "settings" selects an item whose route is "SETTINGS".
    return destination?.hierarchy?.any { navDestination ->
        navDestination.route?.equals(item.route, ignoreCase = true) == true ||
                item.routes.any { alternateRoute ->
                    navDestination.route?.equals(
                        alternateRoute,
                        ignoreCase = true
                    ) == true
                }
    } == true
}
