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
    val primary: SizeStyle,
    val secondary: SizeStyle,
    val minimal: SizeStyle
) : StyleMerger<IconButtonStyle> {
    /**
     * Each of the three variants is resolved separately, against the matching variant of default
     * and currentStyle.
     */
    override fun mergeWith(default: IconButtonStyle, currentStyle: IconButtonStyle): IconButtonStyle =
        IconButtonStyle(
            primary = primary.resolve(default.primary, currentStyle.primary),
            secondary = secondary.resolve(default.secondary, currentStyle.secondary),
            minimal = minimal.resolve(default.minimal, currentStyle.minimal)
        )

    companion object : StyleFactory<IconButtonStyle> {
        // A getter, so every read builds a new style from 18 create calls: 3 variants × 3 sizes ×
        // 2 states. Being @Composable, it can only be read during composition.
        override val default: IconButtonStyle
            @Composable
            get() {
                return IconButtonStyle(
                    primary = SizeStyle(
                        small = StateStyle(
                            enabled = PrimaryIconButtonStyle.create(Small, ENABLED),
                            disabled = PrimaryIconButtonStyle.create(Small, DISABLED)
                        ),
                        medium = StateStyle(
                            enabled = PrimaryIconButtonStyle.create(Medium, ENABLED),
                            disabled = PrimaryIconButtonStyle.create(Medium, DISABLED)
                        ),
                        large = StateStyle(
                            enabled = PrimaryIconButtonStyle.create(Large, ENABLED),
                            disabled = PrimaryIconButtonStyle.create(Large, DISABLED)
                        )
                    ),
                    secondary = SizeStyle(
                        small = StateStyle(
                            enabled = SecondaryIconButtonStyle.create(Small, ENABLED),
                            disabled = SecondaryIconButtonStyle.create(Small, DISABLED)
                        ),
                        medium = StateStyle(
                            enabled = SecondaryIconButtonStyle.create(Medium, ENABLED),
                            disabled = SecondaryIconButtonStyle.create(Medium, DISABLED)
                        ),
                        large = StateStyle(
                            enabled = SecondaryIconButtonStyle.create(Large, ENABLED),
                            disabled = SecondaryIconButtonStyle.create(Large, DISABLED)
                        )
                    ),
                    minimal = SizeStyle(
                        small = StateStyle(
                            enabled = MinimalIconButtonStyle.create(Small, ENABLED),
                            disabled = MinimalIconButtonStyle.create(Small, DISABLED)
                        ),
                        medium = StateStyle(
                            enabled = MinimalIconButtonStyle.create(Medium, ENABLED),
                            disabled = MinimalIconButtonStyle.create(Medium, DISABLED)
                        ),
                        large = StateStyle(
                            enabled = MinimalIconButtonStyle.create(Large, ENABLED),
                            disabled = MinimalIconButtonStyle.create(Large, DISABLED)
                        )
                    )
                )
            }

        // Any variant left null keeps its default. For example, create(primary = p) gives p with
        // the default secondary and minimal styles.
        @Composable
        fun create(
            primary: SizeStyle? = null,
            secondary: SizeStyle? = null,
            minimal: SizeStyle? = null
        ): IconButtonStyle {
            // Read once into a local so the getter's 18 create calls run once, not three times.
            val default = default
            // These locals shadow the nullable parameters with non-null values.
            val primary = primary ?: default.primary
            val secondary = secondary ?: default.secondary
            val minimal = minimal ?: default.minimal

            return IconButtonStyle(primary, secondary, minimal)
        }
    }
}
