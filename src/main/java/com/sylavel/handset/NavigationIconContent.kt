/*
 * Top bar navigation button: a click calls the activity's navigateBack, and the icon content comes
 * from SettingsSingletons.navigationIcon.
 */
package com.sylavel.handset

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.injection.SettingsSingletons

@Composable
internal fun NavigationIconContent(activity: SettingsActivityV2) {
    IconButton(
        onClick = { activity.navigateBack() },
        content = SettingsSingletons.navigationIcon
    )
}
