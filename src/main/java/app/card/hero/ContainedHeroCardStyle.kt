/*
 * Builds and combines the look of a contained hero card: colours, typography, gaps, paddings,
 * border and the nested flag, footer and separator styles. The companion's createStyle fills every
 * field from Theme tokens and picks the three text colours by enable state, and default() is
 * createStyle with ENABLED. merge runs on the caller's style and layers it over a current style
 * field by field, treating any value equal to the default as unset. The ThemeTokens getters read
 * the same fields under other names and hold no state of their own.
 */
package app.card.hero

import androidx.compose.runtime.Composable

import app.card.flag.FlagStyle
import app.card.footer.FooterCardStyle
import app.card.separator.SeparatorStyle
import app.ui.state.EnableConfig
import app.ui.style.StyleFactory
import app.ui.style.StyleMerger

import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * As a data class it gets equals, hashCode and copy over all 22 constructor fields, so a caller
 * can copy a default style, change one field and pass the result to merge without listing the
 * rest.
 */
data class ContainedHeroCardStyle(
    override val backgroundColor: ColorToken,
    val flag01Style: FlagStyle,
    val flag02Style: FlagStyle,
    val kickerTypography: TypographyToken,
    val kickerColor: ColorToken,
    val headingTypography: TypographyToken,
    val headingColor: ColorToken,
    val subHeadingTypography: TypographyToken,
    val subHeadingColor: ColorToken,
    val footerCardStyle: FooterCardStyle,
    val separatorStyle: SeparatorStyle,
    override val border: BorderConfig,
    val imageRadius: BorderRadiusConfig,
    val contentGap: SpaceToken,
    override val contentPadding: PaddingConfig,
    val flagsContainerGap: SpaceToken,
    val flagsContainerPadding: PaddingConfig,
    val textContainerGap: SpaceToken,
    val textContainerPadding: PaddingConfig,
    val footerContainerPadding: PaddingConfig,
    val headingPadding: PaddingConfig,
    val subHeadingPadding: PaddingConfig,
) : ThemeTokens, StyleMerger<ContainedHeroCardStyle> {

    // ThemeTokens exposes the card's own fields under generic names, as the gradient and minimal
    // hero cards do.
    override val smallSpace get() = contentGap
    /**
     * Each of these getters reads its backing field on every access, so a copy or a merged result
     * always reports its own values through these names and nothing has to be kept in sync when a
     * field changes.
     */
    override val outerPadding get() = subHeadingPadding
    override val titleTypography get() = headingTypography
    override val bodyTypography get() = kickerTypography
    override val innerPadding get() = flagsContainerPadding
    override val buttonStyle get() = flag01Style
    override val largeSpace get() = textContainerGap
    override val textColor get() = subHeadingColor
    override val accentColor get() = headingColor
    override val dividerColor get() = kickerColor
    override val mediumSpace get() = flagsContainerGap
    override val chipStyle get() = footerCardStyle
    override val badgeStyle get() = separatorStyle
    override val captionTypography get() = subHeadingTypography
    override val headerPadding get() = footerContainerPadding
    override val footerPadding get() = headingPadding
    override val cornerRadius get() = imageRadius
    override val sectionPadding get() = textContainerPadding
    override val linkStyle get() = flag02Style

    // Values still equal to the default are taken from the current style; nested styles merge themselves.
    override fun merge(
        default: ContainedHeroCardStyle,
        currentStyle: ContainedHeroCardStyle
    ): ContainedHeroCardStyle {
        // Equality is the only test, so a field set to exactly its default value counts as unset
        // and the current style's value wins. Flags and the separator merge themselves with the
        // same default-then-current order; so does the footer.
        return ContainedHeroCardStyle(
            backgroundColor = if (backgroundColor == default.backgroundColor)
                currentStyle.backgroundColor
            else
                backgroundColor,
            flag01Style = flag01Style.merge(default.flag01Style, currentStyle.flag01Style),
            flag02Style = flag02Style.merge(default.flag02Style, currentStyle.flag02Style),
            kickerTypography = if (kickerTypography == default.kickerTypography)
                currentStyle.kickerTypography
            else
                kickerTypography,
            kickerColor = if (kickerColor == default.kickerColor)
                currentStyle.kickerColor
            else
                kickerColor,
            headingTypography = if (headingTypography == default.headingTypography)
                currentStyle.headingTypography
            else
                headingTypography,
            headingColor = if (headingColor == default.headingColor)
                currentStyle.headingColor
            else
                headingColor,
            subHeadingTypography = if (subHeadingTypography == default.subHeadingTypography)
                currentStyle.subHeadingTypography
            else
                subHeadingTypography,
            subHeadingColor = if (subHeadingColor == default.subHeadingColor)
                currentStyle.subHeadingColor
            else
                subHeadingColor,
            footerCardStyle = footerCardStyle.merge(
                default = default.footerCardStyle,
                currentStyle = currentStyle.footerCardStyle,
            ),
            separatorStyle = separatorStyle.merge(default.separatorStyle, currentStyle.separatorStyle),
            border = if (border == default.border)
                currentStyle.border
            else
                border,
            imageRadius = if (imageRadius == default.imageRadius)
                currentStyle.imageRadius
            else
                imageRadius,
            contentGap = if (contentGap == default.contentGap)
                currentStyle.contentGap
            else
                contentGap,
            contentPadding = if (contentPadding == default.contentPadding)
                currentStyle.contentPadding
            else
                contentPadding,
            flagsContainerGap = if (flagsContainerGap == default.flagsContainerGap)
                currentStyle.flagsContainerGap
            else
                flagsContainerGap,
            flagsContainerPadding = if (flagsContainerPadding == default.flagsContainerPadding)
                currentStyle.flagsContainerPadding
            else
                flagsContainerPadding,
            textContainerGap = if (textContainerGap == default.textContainerGap)
                currentStyle.textContainerGap
            else
                textContainerGap,
            textContainerPadding = if (textContainerPadding == default.textContainerPadding)
                currentStyle.textContainerPadding
            else
                textContainerPadding,
            footerContainerPadding = if (footerContainerPadding == default.footerContainerPadding)
                currentStyle.footerContainerPadding
            else
                footerContainerPadding,
            headingPadding = if (headingPadding == default.headingPadding)
                currentStyle.headingPadding
            else
                headingPadding,
            subHeadingPadding = if (subHeadingPadding == default.subHeadingPadding)
                currentStyle.subHeadingPadding
            else
                subHeadingPadding,
        )
    }

    /**
     * The companion is the StyleFactory, so callers get the standard style by calling
     * ContainedHeroCardStyle.default() without building an instance first.
     */
    companion object : StyleFactory<ContainedHeroCardStyle> {
        @Composable
        override fun default(): ContainedHeroCardStyle = createStyle(
            enableConfig = EnableConfig.ENABLED,
        )

        // Text colours fall back to the disabled colour unless the card is enabled.
        @Composable
        fun createStyle(enableConfig: EnableConfig): ContainedHeroCardStyle {
            // Theme is referenced directly rather than passed in, so the result depends on
            // whatever theme tokens are in effect when createStyle runs.
            val theme = Theme
            // One disabled colour is shared by the kicker, heading and subheading, so in the
            // disabled state those three texts cannot be told apart by colour.
            val disabledColor = theme.colorTokens.text.disabled
            // The same icon button style value is given to both footer icon buttons below, so they
            // always start out styled alike.
            val buttonStyle = iconButtonStyle()

            // Only the three text colours depend on enableConfig; background, border, flags,
            // separator and all spacing are identical in both states. Example: merge a style from
            // createStyle with a non-ENABLED value onto a current style X, with default() as the
            // default. Its kickerColor is the disabled colour, which differs from the default's
            // primary resting colour, so the disabled colour is kept. Its headingTypography equals
            // the default's heading03Value, so X's heading typography wins.
            return ContainedHeroCardStyle(
                backgroundColor = theme.colorTokens.surface.backgroundColors.container,
                flag01Style = FlagStyle.default(),
                flag02Style = FlagStyle.default(),
                kickerTypography = theme.typography.heading03Value,
                kickerColor = if (enableConfig == EnableConfig.ENABLED) {
                    // The enabled kicker uses the primary resting colour, which sets it apart from
                    // the heading and subheading.
                    theme.colorTokens.primary.resting
                } else {
                    // The else branch catches every enableConfig value other than ENABLED, not
                    // just one disabled value.
                    disabledColor
                },
                headingTypography = theme.typography.heading03Value,
                headingColor = if (enableConfig == EnableConfig.ENABLED) {
                    // The enabled heading takes the default text colour, while the kicker above
                    // shares its heading03Value typography and differs from it only by colour.
                    theme.colorTokens.text.default
                } else {
                    // If this branch stays unchanged when a disabled style is merged, its value
                    // does not equal the enabled default. It therefore survives merge instead of
                    // being replaced by the current style's colour.
                    disabledColor
                },
                subHeadingTypography = theme.typography.subhead01Value,
                subHeadingColor = if (enableConfig == EnableConfig.ENABLED) {
                    // The enabled subheading uses the subtle text colour together with
                    // subhead01Value, so it is the only text on the card that differs from the
                    // heading in both type and colour.
                    theme.colorTokens.text.subtle
                } else {
                    // All three disabled branches return the same value, so a future change to one
                    // disabled text colour needs a separate value here, or it also changes the
                    // other two.
                    disabledColor
                },
                footerCardStyle = FooterCardStyle.create(
                    iconButton01Style = buttonStyle,
                    iconButton02Style = buttonStyle,
                ),
                separatorStyle = SeparatorStyle.default(),
                border = BorderConfig.default(),
                imageRadius = BorderRadiusConfig(theme.borderRadius.borderRadius0),
                contentGap = theme.space.space0,
                contentPadding = PaddingConfig(theme.space.space0),
                flagsContainerGap = theme.space.space20,
                flagsContainerPadding = PaddingConfig(theme.space.space0),
                textContainerGap = theme.space.space20,
                textContainerPadding = PaddingConfig(theme.space.space30, theme.space.space40),
                footerContainerPadding = PaddingConfig(theme.space.space0),
                headingPadding = PaddingConfig(theme.space.space0),
                subHeadingPadding = PaddingConfig(theme.space.space0),
            )
        }
    }
}
