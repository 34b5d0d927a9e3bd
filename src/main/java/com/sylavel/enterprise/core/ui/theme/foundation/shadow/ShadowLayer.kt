package com.sylavel.enterprise.core.ui.theme.foundation.shadow

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One shadow drawn under a surface.
 */
data class ShadowLayer(
    val color: Color,
    val offsetX: Dp = 0.dp,
    val offsetY: Dp = 0.dp,
    val blur: Dp = 0.dp,
    val spread: Dp = 0.dp,
)

/**
 * The shadows of one elevation, drawn in order.
 */
data class ShadowLayerSet(val layers: List<ShadowLayer>)
