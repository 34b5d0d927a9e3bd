/*
 * Describes how pagination dots are drawn using theme tokens: active and inactive colors, three
 * dot widths, a shared height and the gap between dots. A theme-based default comes from the
 * companion's default(), which must run in composition because it reads Theme. merge lets a style
 * built by a caller keep only the values it changed and fill the rest from another style. equals
 * and hashCode compare all seven tokens, so two styles with the same tokens match.
 */
package pagination

import androidx.compose.runtime.Composable
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * All seven tokens are private, so code outside this class cannot read them and only sees the
 * style through merge, equals, hashCode and toString.
 */
class PaginationStyle(
    private val activeColor: ColorToken,
    private val inactiveColor: ColorToken,
    private val activeDotWidth: SizingToken,
    private val inactiveDotWidth: SizingToken,
    private val smallInactiveDotWidth: SizingToken,
    private val dotHeight: SizingToken,
    private val spacing: SpaceToken
) : StyleMerger<PaginationStyle> {

    // Values still equal to the default are replaced by the current style's values.
    override fun merge(default: PaginationStyle, currentStyle: PaginationStyle): PaginationStyle {
        // Each token is checked on its own. For example, if only activeColor differs from default,
        // the result keeps that activeColor and takes the other six values from currentStyle. A
        // value set on purpose but equal to the default is also replaced, because it cannot be
        // told apart from an unset one.
        return PaginationStyle(
            activeColor = if (activeColor == default.activeColor) currentStyle.activeColor else activeColor,
            inactiveColor = if (inactiveColor == default.inactiveColor) currentStyle.inactiveColor else inactiveColor,
            activeDotWidth = if (activeDotWidth == default.activeDotWidth) currentStyle.activeDotWidth else activeDotWidth,
            inactiveDotWidth = if (inactiveDotWidth == default.inactiveDotWidth) currentStyle.inactiveDotWidth else inactiveDotWidth,
            smallInactiveDotWidth = if (smallInactiveDotWidth == default.smallInactiveDotWidth) currentStyle.smallInactiveDotWidth else smallInactiveDotWidth,
            dotHeight = if (dotHeight == default.dotHeight) currentStyle.dotHeight else dotHeight,
            spacing = if (spacing == default.spacing) currentStyle.spacing else spacing,
        )
    }

    /**
     * Gives structural equality over all seven tokens and stays in step with hashCode, so equal
     * styles hash the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaginationStyle) return false

        if (activeColor != other.activeColor) return false
        if (inactiveColor != other.inactiveColor) return false
        if (activeDotWidth != other.activeDotWidth) return false
        if (inactiveDotWidth != other.inactiveDotWidth) return false
        if (smallInactiveDotWidth != other.smallInactiveDotWidth) return false
        if (dotHeight != other.dotHeight) return false
        if (spacing != other.spacing) return false

        return true
    }

    /**
     * Combines the same seven tokens as equals, in declaration order, multiplying by 31 at each
     * step.
     */
    override fun hashCode(): Int {
        var result = activeColor.hashCode()
        result = 31 * result + inactiveColor.hashCode()
        result = 31 * result + activeDotWidth.hashCode()
        result = 31 * result + inactiveDotWidth.hashCode()
        result = 31 * result + smallInactiveDotWidth.hashCode()
        result = 31 * result + dotHeight.hashCode()
        result = 31 * result + spacing.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaginationStyle(" +
                "activeColor=$activeColor, " +
                "inactiveColor=$inactiveColor, " +
                "activeDotWidth=$activeDotWidth, " +
                "inactiveDotWidth=$inactiveDotWidth, " +
                "smallInactiveDotWidth=$smallInactiveDotWidth, " +
                "dotHeight=$dotHeight, " +
                "spacing=$spacing" +
                ")"
    }

    /**
     * Being the companion lets callers write PaginationStyle.default() on the class name.
     */
    companion object : StyleFactory<PaginationStyle> {
        @Composable
        override fun default(): PaginationStyle {
            // Reads Theme, so the tokens follow whichever theme is current at the call, and each
            // call builds a new instance.
            return PaginationStyle(
                activeColor = Theme.colorTokens.secondary.selected,
                inactiveColor = Theme.colorTokens.secondary.resting,
                activeDotWidth = Theme.sizing.sizing60,
                inactiveDotWidth = Theme.sizing.sizing20,
                smallInactiveDotWidth = Theme.sizing.sizing10,
                dotHeight = Theme.sizing.sizing20,
                spacing = Theme.space.space10
            )
        }
    }
}
