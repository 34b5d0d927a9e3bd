/*
 * Describes the look of the gradient hero card as an immutable set of theme tokens and nested
 * styles, builds it from the current Theme, and merges a consumer's version into it. The private
 * fields are exposed through ThemeTokens slots whose names differ from the field names; for
 * example, outerPadding returns subHeadingPadding and buttonStyle returns the first flag style, so
 * code reading the tokens sees only the slot names. The companion builds instances with
 * createStyle, which must run inside a composition because it reads Theme. merge then combines an
 * instance with a default and a consumer style field by field, and hands nested styles to their
 * own merge.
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
import com.sylavel.enterprise.core.ui.theme.config.border.BorderWidthConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * Style of the gradient hero card.
 */
data class GradientHeroCardStyle(
    override val backgroundColor: ColorToken,
    private val flag01Style: FlagStyle,
    private val flag02Style: FlagStyle,
    private val kickerTypography: TypographyToken,
    private val kickerColor: ColorToken,
    private val headingTypography: TypographyToken,
    private val headingColor: ColorToken,
    private val subHeadingTypography: TypographyToken,
    private val subHeadingColor: ColorToken,
    private val footerCardStyle: FooterCardStyle,
    private val separatorStyle: SeparatorStyle,
    override val border: BorderConfig,
    private val imageRadius: BorderRadiusConfig,
    private val contentGap: SpaceToken,
    override val contentPadding: PaddingConfig,
    private val flagsContainerGap: SpaceToken,
    private val flagsContainerPadding: PaddingConfig,
    private val textContainerGap: SpaceToken,
    private val textContainerPadding: PaddingConfig,
    private val footerContainerPadding: PaddingConfig,
    private val headingPadding: PaddingConfig,
    private val subHeadingPadding: PaddingConfig,
) : ThemeTokens, StyleMerger<GradientHeroCardStyle> {

    /**
     * Gap between the content sections.
     */
    override val smallSpace: SpaceToken get() = contentGap

    /**
     * Padding around the sub-heading.
     */
    override val outerPadding: PaddingConfig get() = subHeadingPadding

    /**
     * Typography of the heading.
     */
    override val titleTypography get() = headingTypography

    /**
     * Typography of the kicker.
     */
    override val bodyTypography get() = kickerTypography

    /**
     * Padding of the flags container.
     */
    override val innerPadding get() = flagsContainerPadding

    /**
     * Style of the first flag.
     */
    override val buttonStyle get() = flag01Style

    /**
     * Gap inside the text container.
     */
    override val largeSpace get() = textContainerGap

    /**
     * Colour of the sub-heading.
     */
    override val textColor get() = subHeadingColor

    /**
     * Colour of the heading.
     */
    override val accentColor get() = headingColor

    /**
     * Colour of the kicker.
     */
    override val dividerColor get() = kickerColor

    /**
     * Gap inside the flags container.
     */
    override val mediumSpace get() = flagsContainerGap

    /**
     * Style of the footer card.
     */
    override val chipStyle get() = footerCardStyle

    /**
     * Style of the separator.
     */
    override val badgeStyle get() = separatorStyle

    /**
     * Typography of the sub-heading.
     */
    override val captionTypography get() = subHeadingTypography

    /**
     * Padding of the footer container.
     */
    override val headerPadding get() = footerContainerPadding

    /**
     * Padding around the heading.
     */
    override val footerPadding get() = headingPadding

    /**
     * Corner radius of the image.
     */
    override val cornerRadius get() = imageRadius

    /**
     * Padding of the text container.
     */
    override val sectionPadding get() = textContainerPadding

    /**
     * Style of the second flag.
     */
    override val linkStyle get() = flag02Style

    /**
     * Serves as the StyleFactory for this type. default() is createStyle with ENABLED, so a
     * disabled-state instance comes only from calling createStyle directly with the disabled
     * config.
     */
    companion object : StyleFactory<GradientHeroCardStyle> {
        /**
         * Provides the default style for the enabled state.
         */
        @Composable
        override fun default(): GradientHeroCardStyle =
            createStyle(EnableConfig.ENABLED)

        /**
         * Builds the theme based style; kicker, heading and sub-heading use the
         * disabled text colour unless [enableConfig] is enabled.
         */
        @Composable
        fun createStyle(
            enableConfig: EnableConfig,
        ): GradientHeroCardStyle {
            // Read once so that, when the state is not enabled, the three text colour branches
            // below share the same token.
            val disabledColor = Theme.colorTokens.text.disabled
            // Called once and passed to both footer icon buttons, so they share one style. Its
            // minimal variant is tinted with the secondary text colour when enabled and with the
            // disabled text colour otherwise. That choice follows the icon button's own state, not
            // enableConfig here.
            val iconButtonStyle = iconButtonStyle()

            // Only the kicker, heading and sub-heading colours depend on enableConfig; every other
            // value is the same in both states. Spacing is zero everywhere except the flags and
            // text container gaps (space20) and the text container padding (space40 horizontally,
            // space30 vertically). Border width and image radius use the zero tokens, and the
            // kicker and heading share heading03Value typography.
            return GradientHeroCardStyle(
                backgroundColor = Theme.colorTokens.surface.backgroundColors.container,
                flag01Style = FlagStyle.default(),
                flag02Style = FlagStyle.default(),
                kickerTypography = Theme.typography.heading03Value,
                kickerColor = if (enableConfig == EnableConfig.ENABLED) {
                    // Any config other than ENABLED takes the else branch, so the kicker uses the
                    // primary resting colour only when enabled.
                    Theme.colorTokens.primary.resting
                } else {
                    disabledColor
                },
                headingTypography = Theme.typography.heading03Value,
                headingColor = if (enableConfig == EnableConfig.ENABLED) {
                    // The heading uses the default text colour and the sub-heading below uses the
                    // subtle one. They differ when enabled and collapse to the same disabled
                    // colour otherwise.
                    Theme.colorTokens.text.default
                } else {
                    disabledColor
                },
                subHeadingTypography = Theme.typography.subhead01Value,
                subHeadingColor = if (enableConfig == EnableConfig.ENABLED) {
                    Theme.colorTokens.text.subtle
                } else {
                    disabledColor
                },
                footerCardStyle = FooterCardStyle.create(
                    iconButton01Style = iconButtonStyle,
                    iconButton02Style = iconButtonStyle
                ),
                separatorStyle = SeparatorStyle.default(),
                border = BorderConfig.create(
                    borderWidth = BorderWidthConfig(Theme.borderWidth.borderWidth0)
                ),
                imageRadius = BorderRadiusConfig(
                    Theme.borderRadius.borderRadius0
                ),
                contentGap = Theme.space.space0,
                contentPadding = PaddingConfig(
                    all = Theme.space.space0
                ),
                flagsContainerGap = Theme.space.space20,
                flagsContainerPadding = PaddingConfig(
                    all = Theme.space.space0
                ),
                textContainerGap = Theme.space.space20,
                textContainerPadding = PaddingConfig(
                    horizontal = Theme.space.space40,
                    vertical = Theme.space.space30
                ),
                footerContainerPadding = PaddingConfig(
                    all = Theme.space.space0
                ),
                headingPadding = PaddingConfig(
                    all = Theme.space.space0
                ),
                subHeadingPadding = PaddingConfig(
                    all = Theme.space.space0
                )
            )
        }
    }

    /**
     * Merges this style with the given ones: an attribute equal to the one in [default]
     * is taken from [currentStyle], otherwise this style's own value is kept.
     * Nested styles are merged by their own rules.
     *
     * @param default default theme based style
     * @param currentStyle custom style provide by consumer
     *
     * @return the merged [GradientHeroCardStyle]
     */
    override fun merge(
        default: GradientHeroCardStyle,
        currentStyle: GradientHeroCardStyle,
    ) = GradientHeroCardStyle(
        backgroundColor = if (backgroundColor == default.backgroundColor) {
            // Each plain field follows one rule. When this style still holds the value found in
            // default, the value comes from currentStyle; when this style already differs from
            // default, its own value is kept. For example, if this and default both hold the
            // container background and currentStyle holds another colour, the result holds
            // currentStyle's colour. If this already holds a third colour, that colour is kept
            // even though currentStyle differs too.
            currentStyle.backgroundColor
        } else backgroundColor,
        flag01Style = flag01Style.merge(
            default = default.flag01Style,
            currentStyle = currentStyle.flag01Style
        ),
        flag02Style = flag02Style.merge(
            default = default.flag02Style,
            currentStyle = currentStyle.flag02Style
        ),
        kickerTypography = if (kickerTypography == default.kickerTypography) {
            // A value set explicitly in this style but equal to the default counts as untouched
            // and is replaced by currentStyle's value.
            currentStyle.kickerTypography
        } else kickerTypography,
        kickerColor = if (kickerColor == default.kickerColor) {
            // The rule works per state only when default was built with the same EnableConfig as
            // this style. Comparing an enabled style with a disabled default would treat the
            // primary resting colour as changed and keep it, so currentStyle's kicker colour would
            // be dropped.
            currentStyle.kickerColor
        } else kickerColor,
        headingTypography = if (headingTypography == default.headingTypography) {
            currentStyle.headingTypography
        } else headingTypography,
        headingColor = if (headingColor == default.headingColor) {
            currentStyle.headingColor
        } else headingColor,
        subHeadingTypography = if (subHeadingTypography == default.subHeadingTypography) {
            currentStyle.subHeadingTypography
        } else subHeadingTypography,
        subHeadingColor = if (subHeadingColor == default.subHeadingColor) {
            currentStyle.subHeadingColor
        } else subHeadingColor,
        footerCardStyle = footerCardStyle.merge(
            default = default.footerCardStyle,
            currentStyle = currentStyle.footerCardStyle
        ),
        separatorStyle = separatorStyle.merge(
            default = default.separatorStyle,
            currentStyle = currentStyle.separatorStyle
        ),
        border = if (border == default.border) {
            // Border is compared as a whole BorderConfig. If this style changes only the width, it
            // keeps its entire border and none of currentStyle's border survives.
            currentStyle.border
        } else border,
        imageRadius = if (imageRadius == default.imageRadius) {
            currentStyle.imageRadius
        } else imageRadius,
        contentGap = if (contentGap == default.contentGap) {
            currentStyle.contentGap
        } else contentGap,
        contentPadding = if (contentPadding == default.contentPadding) {
            currentStyle.contentPadding
        } else contentPadding,
        flagsContainerGap = if (flagsContainerGap == default.flagsContainerGap) {
            currentStyle.flagsContainerGap
        } else flagsContainerGap,
        flagsContainerPadding = if (flagsContainerPadding == default.flagsContainerPadding) {
            currentStyle.flagsContainerPadding
        } else flagsContainerPadding,
        textContainerGap = if (textContainerGap == default.textContainerGap) {
            currentStyle.textContainerGap
        } else textContainerGap,
        textContainerPadding = if (textContainerPadding == default.textContainerPadding) {
            // Padding configs are compared whole, like border. The default text container padding
            // is space40 horizontally and space30 vertically, so a style that changes only the
            // vertical side keeps its full padding and ignores currentStyle's.
            currentStyle.textContainerPadding
        } else textContainerPadding,
        footerContainerPadding = if (footerContainerPadding == default.footerContainerPadding) {
            currentStyle.footerContainerPadding
        } else footerContainerPadding,
        headingPadding = if (headingPadding == default.headingPadding) {
            currentStyle.headingPadding
        } else headingPadding,
        subHeadingPadding = if (subHeadingPadding == default.subHeadingPadding) {
            // Last field. The constructor has no default values, so any field added to the class
            // needs a matching branch here or this call will not compile.
            currentStyle.subHeadingPadding
        } else subHeadingPadding
    )
}
