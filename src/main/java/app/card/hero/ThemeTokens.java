/*
 * Declares the read-only design tokens a card style supplies: colors, space sizes, typography,
 * padding blocks, border and corner radius config, and nested styles. Implementations choose every
 * value.
 */
package app.card.hero;

import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig;
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig;
import com.sylavel.enterprise.core.ui.theme.config.padding.PaddingConfig;
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken;
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.font.TypographyToken;
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken;

import app.card.flag.FlagStyle;
import app.card.footer.FooterCardStyle;
import app.card.separator.SeparatorStyle;

public interface ThemeTokens {
    ColorToken getBackgroundColor();
    SpaceToken getSmallSpace();
    BorderConfig getBorder();
    PaddingConfig getOuterPadding();
    TypographyToken getTitleTypography();
    TypographyToken getBodyTypography();
    PaddingConfig getInnerPadding();
    PaddingConfig getContentPadding();
    /**
     * Button and link styles share the FlagStyle type, so one FlagStyle value can serve either
     * getter.
     */
    FlagStyle getButtonStyle();
    SpaceToken getLargeSpace();
    ColorToken getTextColor();
    ColorToken getAccentColor();
    ColorToken getDividerColor();
    SpaceToken getMediumSpace();
    /**
     * Return types follow the imports, not the getter names: the chip style is a FooterCardStyle
     * and the badge style is a SeparatorStyle.
     */
    FooterCardStyle getChipStyle();
    SeparatorStyle getBadgeStyle();
    TypographyToken getCaptionTypography();
    PaddingConfig getHeaderPadding();
    PaddingConfig getFooterPadding();
    BorderRadiusConfig getCornerRadius();
    PaddingConfig getSectionPadding();
    FlagStyle getLinkStyle();
}
