/*
 * Declares one shared image size of 88 dp at top level.
 */
package com.sylavel.enterprise.core.ui.theme.theme.legacy

import androidx.compose.ui.unit.dp

val imageSize = 88.dp
