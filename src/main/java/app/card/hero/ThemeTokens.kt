/*
 * Lists, as abstract vals with no defaults, the colour, space and typography tokens and the
 * border, corner-radius and padding configs a hero card is styled from, and reuses the flag,
 * footer-card and separator styles for its button, link, chip and badge; an implementer must
 * supply every one of them.
 */
package app.card.hero

import app.card.flag.FlagStyle
import app.card.footer.FooterCardStyle
import app.card.separator.SeparatorStyle
import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken

/**
 * Read-only set of tokens and configs for styling; each property holds a single value.
 * (Kotlin, so that the hero card styles can implement it with properties.)
 */
interface ThemeTokens {
    val backgroundColor: ColorToken
    val smallSpace: SpaceToken
    val border: BorderConfig
    val outerPadding: PaddingConfig
    val titleTypography: TypographyToken
    val bodyTypography: TypographyToken
    val innerPadding: PaddingConfig
    val contentPadding: PaddingConfig
    /**
     * Typed as a flag style, like linkStyle, so the button and the link take the same kind of
     * style from the flag package.
     */
    val buttonStyle: FlagStyle
    val largeSpace: SpaceToken
    val textColor: ColorToken
    val accentColor: ColorToken
    val dividerColor: ColorToken
    val mediumSpace: SpaceToken
    val chipStyle: FooterCardStyle
    val badgeStyle: SeparatorStyle
    val captionTypography: TypographyToken
    val headerPadding: PaddingConfig
    val footerPadding: PaddingConfig
    val cornerRadius: BorderRadiusConfig
    val sectionPadding: PaddingConfig
    val linkStyle: FlagStyle
}
