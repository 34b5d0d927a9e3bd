/*
 * Overloads of Compose padding, width, height, size, background and spacedBy that unwrap a theme
 * token and pass its raw Dp or colour on to the library call of the same name.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.icon.size.IconSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken

/*
 * Modifiers and arrangements that take theme tokens in place of raw values.
 */

fun Modifier.padding(all: SpaceToken): Modifier = padding(all.dp)

/**
 * Any side left null pads 0.dp, so padding(top = t) pads only the top edge.
 */
fun Modifier.padding(
    start: SpaceToken? = null,
    top: SpaceToken? = null,
    end: SpaceToken? = null,
    bottom: SpaceToken? = null,
): Modifier = padding(
    start = start?.dp ?: 0.dp,
    top = top?.dp ?: 0.dp,
    end = end?.dp ?: 0.dp,
    bottom = bottom?.dp ?: 0.dp,
)

fun Modifier.width(space: SpaceToken): Modifier = width(space.dp)

/**
 * Sizing tokens give their Dp through value, unlike the space and icon tokens, which are read
 * through dp.
 */
fun Modifier.height(sizing: SizingToken): Modifier = height(sizing.value)

fun Modifier.size(sizing: SizingToken): Modifier = size(sizing.value)

fun Modifier.size(iconSize: IconSizeToken): Modifier = size(iconSize.dp)

fun Modifier.background(color: ColorToken): Modifier = background(color.color)

fun Arrangement.spacedBy(space: SpaceToken): Arrangement.HorizontalOrVertical = spacedBy(space.dp)
