/*
 * Nests three surface color groups (background, overlay and skeleton) inside one namespaced data
 * class, and each nested group carries its own namespace string as well.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.color

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

data class SurfaceColors(
    override val namespace: String,
    val backgroundColors: Background,
    val overlayColors: OverlayColors,
    val skeletonColors: SkeletonColors
) : Namespace {
    data class Background(
        override val namespace: String,
        val container: ColorToken,
        val highlight: ColorToken,
        val page: ColorToken,
        val disabled: ColorToken,
        val transparent: ColorToken
    ) : Namespace

    /**
     * Overlay and skeleton groups have the same default and heavy shape but stay separate types,
     * so one cannot be passed where the other is expected.
     */
    data class OverlayColors(
        override val namespace: String,
        val default: ColorToken,
        val heavy: ColorToken
    ) : Namespace

    data class SkeletonColors(
        override val namespace: String,
        val default: ColorToken,
        val heavy: ColorToken
    ) : Namespace
}
