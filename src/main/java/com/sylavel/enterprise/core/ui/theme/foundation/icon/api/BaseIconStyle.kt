/*
 * Supplies a ThemeIconStyle whose filled and outline providers both default to
 * ThemeIconFactory.empty(), and each can be overridden on its own.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.icon.api

import androidx.compose.runtime.Composable

data class BaseIconStyle(
    override val filledIconProvider: @Composable () -> ThemeIcon = {
        ThemeIconFactory.empty()
    },
    override val outlineIconProvider: @Composable () -> ThemeIcon = {
        ThemeIconFactory.empty()
    }
) : ThemeIconStyle
