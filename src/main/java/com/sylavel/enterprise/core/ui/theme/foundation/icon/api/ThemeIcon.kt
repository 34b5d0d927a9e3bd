package com.sylavel.enterprise.core.ui.theme.foundation.icon.api

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter

/**
 * The ThemeIcon value class wraps the [Painter] used to draw an icon.
 */
@Stable
@JvmInline
value class ThemeIcon(val painter: Painter)
