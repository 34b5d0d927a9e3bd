/*
 * Groups the styles of the contained, minimal and gradient hero cards, each held as a StateStyle
 * with one instance for the enabled state and one for the disabled state. The companion builds all
 * six instances from the current Theme. merge combines an instance with a default and a consumer
 * style by calling each nested style's own merge on the matching card and state. Nothing is merged
 * across states or card types, so the enabled gradient style is only ever combined with other
 * enabled gradient styles.
 */
package app.card.hero

import androidx.compose.runtime.Composable
import app.ui.state.EnableConfig
import app.ui.style.StateStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger

/**
 * Styles of the contained, minimal and gradient hero cards,
 * each for the enabled and the disabled state.
 */
data class HeroCardStyle(
    private val containedHeroCardStyle: StateStyle<ContainedHeroCardStyle>,
    private val minimalHeroCardStyle: StateStyle<MinimalHeroCardStyle>,
    private val gradientHeroCardStyle: StateStyle<GradientHeroCardStyle>,
) : StyleMerger<HeroCardStyle> {

    /**
     * Provides the default styles for both states of every hero card.
     */
    companion object : StyleFactory<HeroCardStyle> {
        /**
         * Composable because each createStyle reads Theme; every call invokes createStyle six
         * times. For the gradient card, the enabled and disabled instances differ only in the
         * kicker, heading and sub-heading colours, which the disabled one sets to the shared
         * disabled text colour.
         */
        @Composable
        override fun default() = HeroCardStyle(
            containedHeroCardStyle = StateStyle(
                enabled = ContainedHeroCardStyle.createStyle(
                    enableConfig = EnableConfig.ENABLED
                ),
                disabled = ContainedHeroCardStyle.createStyle(
                    enableConfig = EnableConfig.DISABLED
                )
            ),
            minimalHeroCardStyle = StateStyle(
                enabled = MinimalHeroCardStyle.createStyle(
                    enableConfig = EnableConfig.ENABLED
                ),
                disabled = MinimalHeroCardStyle.createStyle(
                    enableConfig = EnableConfig.DISABLED
                )
            ),
            gradientHeroCardStyle = StateStyle(
                enabled = GradientHeroCardStyle.createStyle(
                    enableConfig = EnableConfig.ENABLED
                ),
                disabled = GradientHeroCardStyle.createStyle(
                    enableConfig = EnableConfig.DISABLED
                )
            )
        )
    }

    /**
     * Merges every card style, per state, with the matching styles
     * of [default] and [currentStyle].
     *
     * @param default default theme based style
     * @param currentStyle custom style provide by consumer
     *
     * @return the merged [HeroCardStyle]
     */
    override fun merge(
        default: HeroCardStyle,
        currentStyle: HeroCardStyle,
    ) = HeroCardStyle(
        containedHeroCardStyle = StateStyle(
            enabled = this.containedHeroCardStyle.enabled.merge(
                default = default.containedHeroCardStyle.enabled,
                currentStyle = currentStyle.containedHeroCardStyle.enabled
            ),
            disabled = this.containedHeroCardStyle.disabled.merge(
                default = default.containedHeroCardStyle.disabled,
                currentStyle = currentStyle.containedHeroCardStyle.disabled
            ),
        ),
        minimalHeroCardStyle = StateStyle(
            enabled = this.minimalHeroCardStyle.enabled.merge(
                default = default.minimalHeroCardStyle.enabled,
                currentStyle = currentStyle.minimalHeroCardStyle.enabled
            ),
            disabled = this.minimalHeroCardStyle.disabled.merge(
                default = default.minimalHeroCardStyle.disabled,
                currentStyle = currentStyle.minimalHeroCardStyle.disabled
            ),
        ),
        gradientHeroCardStyle = StateStyle(
            enabled = this.gradientHeroCardStyle.enabled.merge(
                default = default.gradientHeroCardStyle.enabled,
                currentStyle = currentStyle.gradientHeroCardStyle.enabled
            ),
            disabled = this.gradientHeroCardStyle.disabled.merge(
                default = default.gradientHeroCardStyle.disabled,
                currentStyle = currentStyle.gradientHeroCardStyle.disabled
            )
        )
    )
}
