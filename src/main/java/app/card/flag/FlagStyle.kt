/*
 * Groups the styles of the four flag variants (square, minimal, outlined and custom), each held as
 * a StateStyle with an enabled and a disabled entry. The factory fills each entry from that
 * variant's createStyle with the matching EnableConfig. merge combines three FlagStyle values by
 * delegating to each variant's own merge, state by state.
 */
package app.card.flag

import androidx.compose.runtime.Composable
import app.ui.state.EnableConfig
import app.ui.style.StateStyle
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger

data class FlagStyle(
    val squareFlagStyle: StateStyle<SquareFlagStyle>,
    val minimalFlagStyle: StateStyle<MinimalFlagStyle>,
    val outlinedFlagStyle: StateStyle<OutlinedFlagStyle>,
    val customFlagStyle: StateStyle<CustomFlagStyle>,
) : StyleMerger<FlagStyle> {

    /**
     * Builds a new FlagStyle from eight merge calls, one per variant and state. Each call runs on
     * the receiver's entry and takes the entry at the same variant and state from default and
     * currentStyle, so enabled values never mix with disabled ones. For the custom variant this is
     * CustomFlagStyle.merge, where a receiver field equal to default's is replaced by
     * currentStyle's.
     */
    override fun merge(default: FlagStyle, currentStyle: FlagStyle): FlagStyle {
        return FlagStyle(
            squareFlagStyle = StateStyle(
                enabled = squareFlagStyle.enabled.merge(
                    default.squareFlagStyle.enabled,
                    currentStyle.squareFlagStyle.enabled
                ),
                disabled = squareFlagStyle.disabled.merge(
                    default.squareFlagStyle.disabled,
                    currentStyle.squareFlagStyle.disabled
                )
            ),
            minimalFlagStyle = StateStyle(
                enabled = minimalFlagStyle.enabled.merge(
                    default.minimalFlagStyle.enabled,
                    currentStyle.minimalFlagStyle.enabled
                ),
                disabled = minimalFlagStyle.disabled.merge(
                    default.minimalFlagStyle.disabled,
                    currentStyle.minimalFlagStyle.disabled
                )
            ),
            outlinedFlagStyle = StateStyle(
                enabled = outlinedFlagStyle.enabled.merge(
                    default.outlinedFlagStyle.enabled,
                    currentStyle.outlinedFlagStyle.enabled
                ),
                disabled = outlinedFlagStyle.disabled.merge(
                    default.outlinedFlagStyle.disabled,
                    currentStyle.outlinedFlagStyle.disabled
                )
            ),
            customFlagStyle = StateStyle(
                enabled = customFlagStyle.enabled.merge(
                    default.customFlagStyle.enabled,
                    currentStyle.customFlagStyle.enabled
                ),
                disabled = customFlagStyle.disabled.merge(
                    default.customFlagStyle.disabled,
                    currentStyle.customFlagStyle.disabled
                ),
            ),
        )
    }

    companion object FlagStyleFactory : StyleFactory<FlagStyle> {
        /**
         * Must run inside composition, since it calls the composable CustomFlagStyle.createStyle;
         * the fallback in LocalFlagStyle calls it from a composable lambda.
         */
        @Composable
        override fun default(): FlagStyle {
            // Each variant's two entries come from separate createStyle calls with ENABLED and
            // DISABLED, so the disabled entries carry whatever disabled tokens those factories
            // pick.
            return FlagStyle(
                squareFlagStyle = StateStyle(
                    enabled = SquareFlagStyle.createStyle(EnableConfig.ENABLED),
                    disabled = SquareFlagStyle.createStyle(EnableConfig.DISABLED)
                ),
                minimalFlagStyle = StateStyle(
                    enabled = MinimalFlagStyle.createStyle(EnableConfig.ENABLED),
                    disabled = MinimalFlagStyle.createStyle(EnableConfig.DISABLED)
                ),
                outlinedFlagStyle = StateStyle(
                    enabled = OutlinedFlagStyle.createStyle(EnableConfig.ENABLED),
                    disabled = OutlinedFlagStyle.createStyle(EnableConfig.DISABLED)
                ),
                customFlagStyle = StateStyle(
                    enabled = CustomFlagStyle.createStyle(EnableConfig.ENABLED),
                    disabled = CustomFlagStyle.createStyle(EnableConfig.DISABLED)
                )
            )
        }
    }
}
