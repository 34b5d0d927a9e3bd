/*
 * Shows the activity's custom title when it has one, and otherwise the drawer_menu_settings
 * string, centered in the app's title style. The same hasCustomTitle check decides whether the
 * fragment container is visible.
 */
package com.sylavel.handset

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import theme.AppTypography
import com.sylavel.heraldsun.R

@Composable
internal fun TitleText(activity: SettingsActivityV2) {
    val titleText =
        if (activity.hasCustomTitle()) activity.customTitle() else activity.getString(
            R.string.drawer_menu_settings
        )
    Text(text = titleText, textAlign = TextAlign.Center, style = AppTypography.titleStyle())
}
