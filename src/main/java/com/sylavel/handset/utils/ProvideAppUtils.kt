/*
 * Makes the given text scale and dimension set available to everything inside content through
 * LocalScalableTextScale and LocalAppDimens, so descendants read them with .current instead of
 * receiving them as parameters. A nested call overrides the values for its own subtree only.
 */
package com.sylavel.handset.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.dimens.AppDimensUnit
import app.dimens.LocalAppDimens
import designsystem.components.LocalScalableTextScale
import designsystem.components.TextSizeScaleUnit

@Composable
fun ProvideAppUtils(
    dimensions: AppDimensUnit,
    fontScaleUnit: TextSizeScaleUnit,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalScalableTextScale provides fontScaleUnit,
        LocalAppDimens provides dimensions,
        content = content
    )
}
