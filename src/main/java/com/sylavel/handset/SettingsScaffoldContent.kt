/*
 * Settings top app bar: the title comes from TitleText and the navigation button from
 * NavigationIconContent, and both read the same activity.
 */
package com.sylavel.handset

import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.prirovan.compose.ColorPalette

@Composable
internal fun SettingsScaffoldContent(
    containerColor: Color,
    activity: SettingsActivityV2
) {
    // Passing containerColor for both the normal and scrolled states keeps the bar's color fixed
    // when content scrolls under it. The icon and the title both use the palette's onBackground
    // color.
    val topAppBarColors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = containerColor,
        scrolledContainerColor = containerColor,
        navigationIconContentColor = ColorPalette.onBackground(),
        titleContentColor = ColorPalette.onBackground(),
    )
    TopAppBar(
        title = { TitleText(activity) },
        navigationIcon = { NavigationIconContent(activity) },
        colors = topAppBarColors,
    )
}
