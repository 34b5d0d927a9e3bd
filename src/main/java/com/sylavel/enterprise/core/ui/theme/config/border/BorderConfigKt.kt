/*
 * Turns a BorderConfig into a Compose shape with rounded corners.
 */
package com.sylavel.enterprise.core.ui.theme.config.border

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun BorderConfig.toShape(): Shape {
    // A missing config or corner becomes 0.dp. Start and end follow layout direction, so in
    // right-to-left layouts topLeft rounds the top-right corner.
    return RoundedCornerShape(
        topStart = borderRadius?.topLeft?.dp ?: 0.dp,
        topEnd = borderRadius?.topRight?.dp ?: 0.dp,
        bottomEnd = borderRadius?.bottomRight?.dp ?: 0.dp,
        bottomStart = borderRadius?.bottomLeft?.dp ?: 0.dp
    )
}
