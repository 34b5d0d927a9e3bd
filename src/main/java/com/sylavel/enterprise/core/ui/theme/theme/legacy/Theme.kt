/*
 * Wraps the given content in MaterialTheme with DarkColorScheme and the shared typography, so
 * descendants read both through MaterialTheme.
 */
package com.sylavel.enterprise.core.ui.theme.theme.legacy

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun LegacyTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = DarkColorScheme,
        typography = typography,
        content = content
    )
}
