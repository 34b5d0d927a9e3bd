/*
 * Builds and combines the style table for icon buttons: three variants (primary, secondary,
 * minimal), each split by size (small, medium, large) and then by state (enabled, disabled).
 * default() fills every cell from each variant's own default factory. create() starts from that
 * default and swaps in any whole variant tables the caller passes. merge() resolves each variant
 * on its own, combining this instance with a default and a current style. default and create are
 * @Composable, so they can only be called during composition.
 */
package app.button

import androidx.compose.runtime.Composable
import app.button.ButtonSize.Large
import app.button.ButtonSize.Medium
import app.button.ButtonSize.Small
import app.ui.state.EnableConfig.DISABLED
import app.ui.state.EnableConfig.ENABLED
import app.ui.style.SizeStyle
import app.ui.style.StateStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import app.ui.style.resolve

data class IconButtonStyle(
    val primary: SizeStyle<StateStyle<PrimaryIconButtonStyle>>,
    val secondary: SizeStyle<StateStyle<SecondaryIconButtonStyle>>,
    val minimal: SizeStyle<StateStyle<MinimalIconButtonStyle>>
) : StyleMerger<IconButtonStyle> {
    /**
     * Each variant is resolved separately from this instance's table, with the default's table
     * passed before the current style's, and the three results form a new IconButtonStyle.
     */
    override fun merge(default: IconButtonStyle, currentStyle: IconButtonStyle): IconButtonStyle =
        IconButtonStyle(
            primary = primary.resolve(default.primary, currentStyle.primary),
            secondary = secondary.resolve(default.secondary, currentStyle.secondary),
            minimal = minimal.resolve(default.minimal, currentStyle.minimal)
        )

    companion object : StyleFactory<IconButtonStyle> {
        @Composable
        override fun default(): IconButtonStyle {
                // Three variants times three sizes times two states gives 18 factory calls. All of
                // them run on every call, since nothing here caches the result.
                return IconButtonStyle(
                    primary = SizeStyle(
                        small = StateStyle(
                            enabled = PrimaryIconButtonStyle.default(Small, ENABLED),
                            disabled = PrimaryIconButtonStyle.default(Small, DISABLED)
                        ),
                        medium = StateStyle(
                            enabled = PrimaryIconButtonStyle.default(Medium, ENABLED),
                            disabled = PrimaryIconButtonStyle.default(Medium, DISABLED)
                        ),
                        large = StateStyle(
                            enabled = PrimaryIconButtonStyle.default(Large, ENABLED),
                            disabled = PrimaryIconButtonStyle.default(Large, DISABLED)
                        )
                    ),
                    secondary = SizeStyle(
                        small = StateStyle(
                            enabled = SecondaryIconButtonStyle.default(Small, ENABLED),
                            disabled = SecondaryIconButtonStyle.default(Small, DISABLED)
                        ),
                        medium = StateStyle(
                            enabled = SecondaryIconButtonStyle.default(Medium, ENABLED),
                            disabled = SecondaryIconButtonStyle.default(Medium, DISABLED)
                        ),
                        large = StateStyle(
                            enabled = SecondaryIconButtonStyle.default(Large, ENABLED),
                            disabled = SecondaryIconButtonStyle.default(Large, DISABLED)
                        )
                    ),
                    minimal = SizeStyle(
                        small = StateStyle(
                            enabled = MinimalIconButtonStyle.default(Small, ENABLED),
                            disabled = MinimalIconButtonStyle.default(Small, DISABLED)
                        ),
                        medium = StateStyle(
                            enabled = MinimalIconButtonStyle.default(Medium, ENABLED),
                            disabled = MinimalIconButtonStyle.default(Medium, DISABLED)
                        ),
                        large = StateStyle(
                            enabled = MinimalIconButtonStyle.default(Large, ENABLED),
                            disabled = MinimalIconButtonStyle.default(Large, DISABLED)
                        )
                    )
                )
            }

        @Composable
        fun create(
            primary: SizeStyle<StateStyle<PrimaryIconButtonStyle>>? = null,
            secondary: SizeStyle<StateStyle<SecondaryIconButtonStyle>>? = null,
            minimal: SizeStyle<StateStyle<MinimalIconButtonStyle>>? = null
        ): IconButtonStyle {
            // The full default is built even when all three arguments are given, so every create
            // call pays for all 18 cells.
            val default = default()
            // A null argument falls back to the default table for that variant. A non-null one
            // replaces it whole, with no merging by size or state. For example, create(primary =
            // p) gives p with the default secondary and minimal tables.
            val primary = primary ?: default.primary
            val secondary = secondary ?: default.secondary
            val minimal = minimal ?: default.minimal

            return IconButtonStyle(primary, secondary, minimal)
        }
    }
}
