/*
 * Collects elevation values; S_4 gives a 4 dp elevation.
 */
package com.sylavel.enterprise.core.ui.theme.theme.legacy

import androidx.compose.ui.unit.dp

object Elevations {
    val S_4 = 4.dp
}
