/*
 * Its parameters are ignored, so any activity and index give the same empty result.
 */
package com.sylavel.handset

import androidx.compose.runtime.Composable

@Composable
internal fun PreviewPlaceholder(
    activity: SettingsActivityV2,
    index: Int
) {
    // Renders no content.
}
