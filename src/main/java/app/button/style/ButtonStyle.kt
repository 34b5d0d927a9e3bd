/*
 * Holds the full button style table: for each of four variants, a style per size (small, medium,
 * large) and per enabled or disabled state. The companion builds the default table by calling each
 * variant's own factory once for every size and state pair, 24 calls in all. merge builds a new
 * table by resolving each variant field from this instance together with a default and a current
 * table. default() is @Composable, so the defaults can only be built while composing.
 */
package app.button.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.button.config.ButtonSize
import app.ui.state.EnableConfig
import app.ui.style.SizeStyle
import app.ui.style.StateStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import app.ui.style.resolve

/**
 * Marks every instance as unchanging after construction, so Compose may treat two equal instances
 * as the same input and skip recomposing readers.
 */
@Immutable
data class ButtonStyle(
    val primary: SizeStyle<StateStyle<PrimaryButtonStyle>>,
    val secondary: SizeStyle<StateStyle<SecondaryButtonStyle>>,
    val minimal: SizeStyle<StateStyle<MinimalButtonStyle>>,
    val outlined: SizeStyle<StateStyle<OutlinedButtonStyle>>
) : StyleMerger<ButtonStyle> {

    /**
     * As a StyleFactory companion, default() is callable on the type itself. Each variant's
     * factory is reached by its own method name (create, defaultStyle or createDefault), and every
     * factory receives a ButtonSize and an EnableConfig.
     */
    companion object : StyleFactory<ButtonStyle> {
        /**
         * Being composable, this can only run inside another composable, and it builds a fresh
         * table each time it is called.
         */
        @Composable
        override fun default() = ButtonStyle(
            primary = SizeStyle(
                small = StateStyle(
                    enabled = PrimaryButtonStyle.create(ButtonSize.SMALL, EnableConfig.ENABLED),
                    disabled = PrimaryButtonStyle.create(ButtonSize.SMALL, EnableConfig.DISABLED),
                ),
                medium = StateStyle(
                    enabled = PrimaryButtonStyle.create(ButtonSize.MEDIUM, EnableConfig.ENABLED),
                    disabled = PrimaryButtonStyle.create(ButtonSize.MEDIUM, EnableConfig.DISABLED)
                ),
                large = StateStyle(
                    enabled = PrimaryButtonStyle.create(ButtonSize.LARGE, EnableConfig.ENABLED),
                    disabled = PrimaryButtonStyle.create(ButtonSize.LARGE, EnableConfig.DISABLED)
                ),
            ),
            secondary = SizeStyle(
                small = StateStyle(
                    enabled = SecondaryButtonStyle.defaultStyle(ButtonSize.SMALL, EnableConfig.ENABLED),
                    disabled = SecondaryButtonStyle.defaultStyle(ButtonSize.SMALL, EnableConfig.DISABLED)
                ),
                medium = StateStyle(
                    enabled = SecondaryButtonStyle.defaultStyle(ButtonSize.MEDIUM, EnableConfig.ENABLED),
                    disabled = SecondaryButtonStyle.defaultStyle(ButtonSize.MEDIUM, EnableConfig.DISABLED)
                ),
                large = StateStyle(
                    enabled = SecondaryButtonStyle.defaultStyle(ButtonSize.LARGE, EnableConfig.ENABLED),
                    disabled = SecondaryButtonStyle.defaultStyle(ButtonSize.LARGE, EnableConfig.DISABLED)
                ),
            ),
            minimal = SizeStyle(
                small = StateStyle(
                    enabled = MinimalButtonStyle.createDefault(ButtonSize.SMALL, EnableConfig.ENABLED),
                    disabled = MinimalButtonStyle.createDefault(ButtonSize.SMALL, EnableConfig.DISABLED),
                ),
                medium = StateStyle(
                    enabled = MinimalButtonStyle.createDefault(ButtonSize.MEDIUM, EnableConfig.ENABLED),
                    disabled = MinimalButtonStyle.createDefault(ButtonSize.MEDIUM, EnableConfig.DISABLED),
                ),
                large = StateStyle(
                    enabled = MinimalButtonStyle.createDefault(ButtonSize.LARGE, EnableConfig.ENABLED),
                    disabled = MinimalButtonStyle.createDefault(ButtonSize.LARGE, EnableConfig.DISABLED),
                )
            ),
            outlined = SizeStyle(
                small = StateStyle(
                    enabled = OutlinedButtonStyle.create(ButtonSize.SMALL, EnableConfig.ENABLED),
                    disabled = OutlinedButtonStyle.create(ButtonSize.SMALL, EnableConfig.DISABLED),
                ),
                medium = StateStyle(
                    enabled = OutlinedButtonStyle.create(ButtonSize.MEDIUM, EnableConfig.ENABLED),
                    disabled = OutlinedButtonStyle.create(ButtonSize.MEDIUM, EnableConfig.DISABLED)
                ),
                large = StateStyle(
                    enabled = OutlinedButtonStyle.create(ButtonSize.LARGE, EnableConfig.ENABLED),
                    disabled = OutlinedButtonStyle.create(ButtonSize.LARGE, EnableConfig.DISABLED)
                ),
            )
        )
    }

    /**
     * Each variant is resolved independently: this instance's field is combined with the same
     * field of default and of currentStyle. No field of one variant feeds into another, so
     * changing one line affects only that variant's styles.
     */
    override fun merge(default: ButtonStyle, currentStyle: ButtonStyle) = ButtonStyle(
        primary.resolve(default.primary, currentStyle.primary),
        secondary.resolve(default.secondary, currentStyle.secondary),
        minimal.resolve(default.minimal, currentStyle.minimal),
        outlined.resolve(default.outlined, currentStyle.outlined)
    )
}
