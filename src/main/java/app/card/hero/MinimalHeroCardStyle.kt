/*
 * Holds every visual setting of a hero card in one immutable value with twenty-two constructor
 * fields: colors, typography, nested flag, footer and separator styles, border, image radius, gaps
 * and paddings. The companion builds the default from Theme tokens and switches the three text
 * colors to the disabled color when the card is not enabled. Each private field is exposed through
 * exactly one ThemeTokens override, and merge reads most fields back through those overrides.
 * equals, hashCode and toString each cover all twenty-two fields, so a new field must be added to
 * the constructor, all three of these methods, createStyle and merge.
 */
package app.card.hero

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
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

@Immutable
public class MinimalHeroCardStyle(
    public override val backgroundColor: ColorToken,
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


    ): ThemeTokens, StyleMerger<MinimalHeroCardStyle> {

    /**
     * The kicker typography is exposed as bodyTypography. merge reads the kicker value through
     * this getter, so pointing it at another field changes what merge copies into
     * kickerTypography.
     */
    override val bodyTypography: TypographyToken
        get() = kickerTypography

    override val titleTypography: TypographyToken
        get() = headingTypography

    override val captionTypography: TypographyToken
        get() = subHeadingTypography

    /**
     * The subheading color, not the kicker or heading color, is the one exposed as textColor.
     */
    override val textColor: ColorToken
        get() = subHeadingColor

    /**
     * flag02Style is exposed as linkStyle and flag01Style as buttonStyle. merge reads both flag
     * styles directly rather than through these getters.
     */
    override val linkStyle: FlagStyle
        get() = flag02Style

    override val buttonStyle: FlagStyle
        get() = flag01Style

    override val accentColor: ColorToken
        get() = headingColor

    /**
     * The kicker color is exposed as dividerColor. merge compares this getter against
     * default.kickerColor, and the two always read the same field.
     */
    override val dividerColor: ColorToken
        get() = kickerColor

    /**
     * The footer style is exposed as chipStyle and the separator style as badgeStyle. merge calls
     * each nested style's own merge through these getters.
     */
    override val chipStyle: FooterCardStyle
        get() = footerCardStyle

    override val badgeStyle: SeparatorStyle
        get() = separatorStyle

    override val cornerRadius: BorderRadiusConfig
        get() = imageRadius

    /**
     * The three gaps map in constructor order: contentGap to smallSpace, flagsContainerGap to
     * mediumSpace and textContainerGap to largeSpace. In the default, smallSpace is space0 and the
     * other two are space20.
     */
    override val smallSpace: SpaceToken
        get() = contentGap
    override val mediumSpace: SpaceToken
        get() = flagsContainerGap
    override val largeSpace: SpaceToken
        get() = textContainerGap

    /**
     * The five paddings map in constructor order onto inner, section, header, footer and outer
     * padding. In the default, only sectionPadding, which is textContainerPadding, is not all
     * space0: it has space30 vertically.
     */
    override val innerPadding: PaddingConfig
        get() = flagsContainerPadding

    override val sectionPadding: PaddingConfig
        get() = textContainerPadding

    override val headerPadding: PaddingConfig
        get() = footerContainerPadding

    /**
     * headingPadding is exposed as footerPadding and footerContainerPadding as headerPadding.
     * merge uses these same getters, so a heading padding override reaches the result through
     * footerPadding.
     */
    override val footerPadding: PaddingConfig
        get() = headingPadding

    override val outerPadding: PaddingConfig
        get() = subHeadingPadding

    /**
     * Two styles are equal only when all twenty-two fields are equal by their own equals. merge
     * depends on this per-field equality to find values that still match the default.
     */
    override fun equals(other: Any?): Boolean {
        // An identity match returns at once, so the twenty-two field comparisons are skipped.
        if (this === other) return true
        // Returns false for null and for any other type.
        if (other !is MinimalHeroCardStyle) return false

        // Compares the backing fields directly, not the ThemeTokens getters, and follows
        // constructor order so that fields missing from this chain are easier to spot.
        return backgroundColor == other.backgroundColor &&
                flag01Style == other.flag01Style &&
                flag02Style == other.flag02Style &&
                kickerTypography == other.kickerTypography &&
                kickerColor == other.kickerColor &&
                headingTypography == other.headingTypography &&
                headingColor == other.headingColor &&
                subHeadingTypography == other.subHeadingTypography &&
                subHeadingColor == other.subHeadingColor &&
                footerCardStyle == other.footerCardStyle &&
                separatorStyle == other.separatorStyle &&
                border == other.border &&
                imageRadius == other.imageRadius &&
                contentGap == other.contentGap &&
                contentPadding == other.contentPadding &&
                flagsContainerGap == other.flagsContainerGap &&
                flagsContainerPadding == other.flagsContainerPadding &&
                textContainerGap == other.textContainerGap &&
                textContainerPadding == other.textContainerPadding &&
                footerContainerPadding == other.footerContainerPadding &&
                headingPadding == other.headingPadding &&
                subHeadingPadding == other.subHeadingPadding 
    }

    /**
     * Hashes the same twenty-two fields as equals, so equal styles always give equal hashes. With
     * only two fields this would be 31 * h(backgroundColor) + h(flag01Style). Int overflow wraps
     * around silently, which is expected here.
     */
    override fun hashCode(): Int {
        // Starts from backgroundColor, the first constructor field. Each later line multiplies by
        // 31 before adding, so swapping two fields changes the result.
        var result = backgroundColor.hashCode()
        result = 31 * result + flag01Style.hashCode()
        result = 31 * result + flag02Style.hashCode()
        result = 31 * result + kickerTypography.hashCode()
        result = 31 * result + kickerColor.hashCode()
        result = 31 * result + headingTypography.hashCode()
        result = 31 * result + headingColor.hashCode()
        result = 31 * result + subHeadingTypography.hashCode()
        result = 31 * result + subHeadingColor.hashCode()
        result = 31 * result + footerCardStyle.hashCode()
        result = 31 * result + separatorStyle.hashCode()
        result = 31 * result + border.hashCode()
        result = 31 * result + imageRadius.hashCode()
        result = 31 * result + contentGap.hashCode()
        result = 31 * result + contentPadding.hashCode()
        result = 31 * result + flagsContainerGap.hashCode()
        result = 31 * result + flagsContainerPadding.hashCode()
        result = 31 * result + textContainerGap.hashCode()
        result = 31 * result + textContainerPadding.hashCode()
        result = 31 * result + footerContainerPadding.hashCode()
        result = 31 * result + headingPadding.hashCode()
        result = 31 * result + subHeadingPadding.hashCode()
        // Every field from equals has been folded in by this point. A field added to equals but
        // not here would still keep hashes consistent with equals, but it would cause more
        // collisions.
        return result
    }

    /**
     * Prints all twenty-two fields, private ones included, in constructor order. The text of each
     * field comes from that token's or nested style's own toString.
     */
    override fun toString(): String =
        "MinimalHeroCardStyle(backgroundColor=$backgroundColor, flag01Style=$flag01Style, flag02Style=$flag02Style, kickerTypography=$kickerTypography, kickerColor=$kickerColor, " +
                "headingTypography=$headingTypography, headingColor=$headingColor, subHeadingTypography=$subHeadingTypography, subHeadingColor=$subHeadingColor, footerCardStyle=$footerCardStyle, separatorStyle=$separatorStyle, border=$border, imageRadius=$imageRadius, contentGap=$contentGap, contentPadding=$contentPadding, " +
                "flagsContainerGap=$flagsContainerGap, flagsContainerPadding=$flagsContainerPadding, textContainerGap=$textContainerGap, textContainerPadding=$textContainerPadding, footerContainerPadding=$footerContainerPadding, headingPadding=$headingPadding, subHeadingPadding=$subHeadingPadding)"


    /**
     * As a StyleFactory, the companion lets callers write MinimalHeroCardStyle.default() on the
     * type name itself. That call is the enabled variant of createStyle.
     */
    companion object : StyleFactory<MinimalHeroCardStyle> {
        @Composable
        override fun default(): MinimalHeroCardStyle = createStyle(enableConfig = EnableConfig.ENABLED)

        /**
         * Builds a new style on each call. Only the three text colors depend on enableConfig, and
         * everything else is the same for every value.
         */
        @Composable
        fun createStyle(
            enableConfig: EnableConfig,
        ): MinimalHeroCardStyle {
            // Any enableConfig other than EnableConfig.ENABLED gives kickerColor, headingColor and
            // subHeadingColor this single disabled text color. For example, a disabled card shows
            // kicker, heading and subheading all in text.disabled, while the flag, footer and
            // separator styles keep their defaults.
            val disabled = Theme.colorTokens.text.disabled
            // One button style shared by the footer's title and description
            val buttonStyle = iconButtonStyle()

            // The border has zero width and a transparent color, and the padding around the
            // content is zero. This leaves the image and text flush with the card edge. Kicker and
            // heading share heading03Value and differ only in color. flag01Style and flag02Style
            // are each built by their own default call.
            return MinimalHeroCardStyle(
                backgroundColor = Theme.colorTokens.surface.backgroundColors.transparent,
                flag01Style = FlagStyle.default(),
                flag02Style = FlagStyle.default(),
                kickerTypography = Theme.typography.heading03Value,
                kickerColor = if (enableConfig == EnableConfig.ENABLED) Theme.colorTokens.primary.resting else disabled,
                headingTypography = Theme.typography.heading03Value,
                headingColor = if (enableConfig == EnableConfig.ENABLED) Theme.colorTokens.text.default else disabled,
                subHeadingTypography = Theme.typography.subhead01Value,
                subHeadingColor = if (enableConfig == EnableConfig.ENABLED) Theme.colorTokens.text.subtle else disabled,
                footerCardStyle = FooterCardStyle.create(
                    iconButton01Style = buttonStyle,
                    iconButton02Style = buttonStyle,
                    padding = PaddingConfig(Theme.space.space0),
                ),
                separatorStyle = SeparatorStyle.default(),
                border = BorderConfig.create(
                    borderColor = Theme.colorTokens.surface.backgroundColors.transparent,
                    borderWidth = BorderWidthConfig(Theme.borderWidth.borderWidth0)
                ),
                imageRadius = BorderRadiusConfig(Theme.borderRadius.default),
                contentGap = Theme.space.space0,
                contentPadding = PaddingConfig(Theme.space.space0),
                flagsContainerGap = Theme.space.space20,
                flagsContainerPadding = PaddingConfig(Theme.space.space0),
                textContainerGap = Theme.space.space20,
                textContainerPadding = PaddingConfig(vertical = Theme.space.space30, horizontal = Theme.space.space0),
                footerContainerPadding = PaddingConfig(Theme.space.space0),
                headingPadding = PaddingConfig(Theme.space.space0),
                subHeadingPadding = PaddingConfig(Theme.space.space0),
            )
        }

    }

    /**
     * Field-by-field override. A field of this style that still equals the value in default is
     * taken from currentStyle. Any other value is kept. For example, if this equals default except
     * for textContainerGap, the result is currentStyle with only textContainerGap taken from this.
     * A field deliberately set to its default value cannot be told apart, so currentStyle replaces
     * it. Flag, separator and footer styles go to their own merge.
     */
    override fun merge(
        default: MinimalHeroCardStyle,
        currentStyle: MinimalHeroCardStyle
    ): MinimalHeroCardStyle =
        MinimalHeroCardStyle(
            backgroundColor = if (this.backgroundColor == default.backgroundColor) currentStyle.backgroundColor else this.backgroundColor,
            flag01Style = this.flag01Style.merge(default.flag01Style, currentStyle.flag01Style),
            flag02Style = this.flag02Style.merge(default.flag02Style, currentStyle.flag02Style),
            kickerTypography = if (this.bodyTypography == default.bodyTypography) currentStyle.bodyTypography else this.bodyTypography,
            kickerColor = if (this.dividerColor == default.kickerColor) currentStyle.dividerColor else this.dividerColor,
            headingTypography = if (this.titleTypography == default.headingTypography) currentStyle.titleTypography else this.titleTypography,
            headingColor = if (this.accentColor == default.headingColor) currentStyle.accentColor else this.accentColor,
            subHeadingTypography = if (this.captionTypography == default.subHeadingTypography) currentStyle.captionTypography else this.captionTypography,
            subHeadingColor = if (this.textColor == default.subHeadingColor) currentStyle.textColor else this.textColor,
            footerCardStyle = this.chipStyle.merge(default.footerCardStyle, currentStyle.footerCardStyle),
            separatorStyle = this.badgeStyle.merge(default.separatorStyle, currentStyle.separatorStyle),
            border = if (this.border == default.border) currentStyle.border else this.border,
            imageRadius = if (this.cornerRadius == default.imageRadius) currentStyle.cornerRadius else this.cornerRadius,
            contentGap = if (this.smallSpace == default.contentGap) currentStyle.smallSpace else this.smallSpace,
            contentPadding = if (this.contentPadding == default.contentPadding) currentStyle.contentPadding else this.contentPadding,
            flagsContainerGap = if (this.mediumSpace == default.flagsContainerGap) currentStyle.mediumSpace else this.mediumSpace,
            flagsContainerPadding = if (this.innerPadding == default.flagsContainerPadding) currentStyle.innerPadding else this.innerPadding,
            textContainerGap = if (this.largeSpace == default.textContainerGap) currentStyle.largeSpace else this.largeSpace,
            textContainerPadding = if (this.sectionPadding == default.textContainerPadding) currentStyle.sectionPadding else this.sectionPadding,
            footerContainerPadding = if (this.headerPadding == default.footerContainerPadding) currentStyle.headerPadding else this.headerPadding,
            headingPadding = if (this.footerPadding == default.headingPadding) currentStyle.footerPadding else this.footerPadding,
            subHeadingPadding = if (this.outerPadding == default.subHeadingPadding) currentStyle.outerPadding else this.outerPadding,
        )

}
