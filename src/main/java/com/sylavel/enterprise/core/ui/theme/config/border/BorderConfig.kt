/*
 * Groups the radius, colour and width of a border. default() builds these from the current Theme
 * and remembers the result. create() starts from the same defaults and replaces any field for
 * which the caller passes a non-null value.
 */
package com.sylavel.enterprise.core.ui.theme.config.border

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

data class BorderConfig(
    val borderRadius: BorderRadiusConfig? = null,
    val borderColor: ColorToken? = null,
    val borderWidth: BorderWidthConfig? = null,
) {
    companion object {
        @Composable
        fun default(): BorderConfig {
            val borderRadius = BorderRadiusConfig(all = Theme.borderRadius.default)
            val borderColor = Theme.colorTokens.border.default
            val borderWidth = BorderWidthConfig(all = Theme.borderWidth.borderWidth10)
            // The remember keys are compared by equality, so a newly built BorderRadiusConfig with
            // the same tokens still returns the cached config. A changed theme token creates a new
            // one.
            return remember(borderRadius, borderColor, borderWidth) {
                BorderConfig(
                    borderRadius = borderRadius,
                    borderColor = borderColor,
                    borderWidth = borderWidth,
                )
            }
        }

        @Composable
        fun create(
            borderRadius: BorderRadiusConfig? = null,
            borderColor: ColorToken? = null,
            borderWidth: BorderWidthConfig? = null,
        ): BorderConfig {
            // Runs on every call, even when all three arguments are given.
            val default = default()
            // Not remembered, so every recomposition builds a new instance. For example,
            // create(borderColor = c) keeps the default radius and width.
            return BorderConfig(
                borderRadius = borderRadius ?: default.borderRadius,
                borderColor = borderColor ?: default.borderColor,
                borderWidth = borderWidth ?: default.borderWidth,
            )
        }
    }
}
