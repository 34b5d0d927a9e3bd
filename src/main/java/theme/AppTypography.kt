/*
 * Each style sets family, size, weight and line height. Only the Dark and Light variants also set
 * a colour; the rest leave colour unspecified, so Material Text takes it from its color argument
 * or the content colour. Properties are built once, in declaration order, when the object is first
 * touched, while each function builds a new TextStyle per call, so callers can copy or merge
 * either freely. Many names give identical values (body, body1, body(), body1(), bodyStyle() and
 * bulletList() are all 16 sp on 22 sp), so editing one leaves its twins unchanged.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The app's text styles. Headlines and titles use the display (serif) family, body text and labels the
 * text (sans-serif) family. Callers copy or merge a style to set its colour.
 */
object AppTypography {
    /**
     * Serif family of bannerHeader and of the title, headline, header and heading styles, plus
     * primaryText(); the subtitle styles use the sans-serif family instead.
     */
    val displayFontFamily: FontFamily = FontFamily.Serif
    /**
     * Sans-serif family of the body, caption, label, button, kicker, byline, search and subtitle
     * styles.
     */
    val textFontFamily: FontFamily = FontFamily.SansSerif
    /**
     * Must stay below displayFontFamily. Object properties initialise top to bottom, and a
     * property read before its own initialiser has run would hold null.
     */
    val primaryFontFamily: FontFamily = displayFontFamily

    /**
     * Returns the sans-serif text family, not the serif primaryFontFamily, so LiveTimelineCard's
     * time and headline are drawn sans-serif.
     */
    fun fontFamily(): FontFamily = textFontFamily

    /**
     * Returns the serif family, the same object as primaryFontFamily.
     */
    fun headerFontFamily(): FontFamily = displayFontFamily

    /**
     * 18 sp bold serif on 24 sp, leaving 6 sp between lines; titleStyle, sectionTitle(),
     * sectionHeaderStyle() and storyTitleStyle() carry the same values.
     */
    val bannerHeader: TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

    /**
     * AppTheme.typography.body keeps this instance; body() returns an equal but separately built
     * style.
     */
    val body: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    val body1: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    /**
     * 14 sp on 20 sp normal, the same as bodyMedium, message, subtitleStyle and
     * defaultTextStyle().
     */
    val body2: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    /**
     * Differs from body only in line height: 16 sp on 24 sp rather than 22 sp.
     */
    val bodyLarge: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp)

    val bodyMedium: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    /**
     * Same values as caption; AppTheme maps bodySmall onto this and both caption and metaTextStyle
     * onto caption.
     */
    val bodySmall: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    /**
     * 11 sp normal on 14 sp; labelSmall() has the same size and line height but SemiBold weight.
     */
    val bodySmallCompact: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 11.sp, fontWeight = FontWeight.Normal, lineHeight = 14.sp)

    /**
     * The SemiBold 14 sp on 20 sp form, shared with buttonStyle(), buttonLabel(), actionStyle(),
     * linkTextStyle() and labelLarge().
     */
    val button: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    val caption: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    /**
     * 13 sp SemiBold on 18 sp, matching byline() and chipStyle().
     */
    val commentaryByline: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp)

    /**
     * 20 sp bold serif on 26 sp, the same as title, titleLarge, header() and headlineSmall().
     */
    val commentaryHeadline: TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)

    /**
     * AppTheme's homeLeadTileHeadlineStyle takes this 22 sp on 28 sp style.
     */
    val headline: TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)

    /**
     * 24 sp on 30 sp; AppTheme exposes it as displaySmall.
     */
    val headlineMedium: TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp)

    val message: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    val searchInput: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    val subtitleStyle: TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    val title: TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)

    val titleLarge: TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)

    /**
     * AppTheme uses this one instance for both storyItemHeadingStyle and
     * sectionBriefTileHeadlineStyle; titleMedium() and primaryText() build the same 16 sp bold
     * serif on 22 sp.
     */
    val titleMedium: TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 22.sp)

    val titleStyle: TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

    fun actionStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    fun actionTextStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    fun baseTextStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    /**
     * Builds a fresh style on each call; TextStyles.menuItemStyle copies it to add the menu item
     * colour.
     */
    fun body(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    fun body1(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    fun bodyLarge(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 24.sp)

    fun bodyMedium(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    fun bodySmall(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    fun bodyStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    fun bulletList(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    fun bulletTextStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    fun buttonLabel(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    fun buttonStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    fun buttonTextStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    fun byline(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp)

    fun caption(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    fun captionStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    /**
     * The only caption form with a colour. White is set in the style itself, so a copy or merge
     * passing another colour replaces it, and a specified color argument to Material Text wins
     * over it.
     */
    fun captionStyleDark(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp, color = Color.White)

    fun chipStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, lineHeight = 18.sp)

    /**
     * 15 sp bold serif on 20 sp, the same as compactTitleStyle(); no property has this size.
     */
    fun compactTitle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 15.sp, fontWeight = FontWeight.Bold, lineHeight = 20.sp)

    fun compactTitleStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 15.sp, fontWeight = FontWeight.Bold, lineHeight = 20.sp)

    /**
     * 12 sp bold on 16 sp, equal to kicker() and kickerStyle(). FontSizeTokens.kicker and
     * LineHeightTokens.kicker repeat the 12 and 16, so a change here means changing those tokens
     * too.
     */
    fun defaultKickerStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 16.sp)

    /**
     * LiveTimelineCard copies this with white colours, its own weights and fontFamily(), which is
     * the sans-serif family this style already has.
     */
    fun defaultTextStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    /**
     * 22 sp bold serif on 28 sp, equal to headline, headlineStyle() and largeCarouselTitleStyle().
     */
    fun featuredCarouselTitleStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)

    fun header(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)

    /**
     * 24 sp on 30 sp like largeTitleStyle() and headlineMedium; only largeScreenTitle() and
     * tabletHeadingStyle() are larger.
     */
    fun headingStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp)

    fun headline(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)

    fun headlineMedium(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp)

    fun headlineSmall(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)

    fun headlineStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)

    /**
     * headlineStyle() plus white, the one headline form that carries its own colour.
     */
    fun headlineStyleDark(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp, color = Color.White)

    fun kicker(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 16.sp)

    fun kickerStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Bold, lineHeight = 16.sp)

    /**
     * 12 sp SemiBold on 16 sp, the same as labelMedium() and labelStyle(); AppTheme's label keeps
     * one instance of it.
     */
    fun label(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, lineHeight = 16.sp)

    /**
     * TabsAndPagerContent takes only this style's fontFamily (sans-serif) for its tab labels,
     * pairing it with its own 14 sp size and Bold or Normal weights.
     */
    fun labelLarge(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    fun labelMedium(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, lineHeight = 16.sp)

    /**
     * 11 sp SemiBold on 14 sp; AppTheme's overline keeps one instance of it.
     */
    fun labelSmall(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, lineHeight = 14.sp)

    fun labelStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.SemiBold, lineHeight = 16.sp)

    fun largeCarouselTitleStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 22.sp, fontWeight = FontWeight.Bold, lineHeight = 28.sp)

    /**
     * 28 sp on 34 sp, second in size only to tabletHeadingStyle() at 30 sp on 36 sp.
     */
    fun largeScreenTitle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 28.sp, fontWeight = FontWeight.Bold, lineHeight = 34.sp)

    fun largeTitleStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 30.sp)

    fun linkTextStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    fun messageStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    fun outlinedButtonTextStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, lineHeight = 20.sp)

    /**
     * A serif bold text style equal to titleMedium(), unlike AppColors.primaryText(), which is a
     * colour.
     */
    fun primaryText(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 22.sp)

    fun searchTextStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    /**
     * searchTextStyle() with white text; searchTextStyleLight() below is the same with black, so
     * the caller picks one by its background.
     */
    fun searchTextStyleDark(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp, color = Color.White)

    fun searchTextStyleLight(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp, color = Color.Black)

    /**
     * 13 sp on 18 sp, the only normal-weight 13 sp style here.
     */
    fun secondaryText(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 13.sp, fontWeight = FontWeight.Normal, lineHeight = 18.sp)

    fun sectionHeaderStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

    /**
     * TextStyles.sectionTitleStyle copies this with AppColors.textPrimary, giving 18 sp bold serif
     * on 24 sp in that colour.
     */
    fun sectionTitle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

    fun standFirst(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    /**
     * Same values as caption() and captionStyle(): 12 sp normal on 16 sp with no colour.
     */
    fun storyMetaStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 12.sp, fontWeight = FontWeight.Normal, lineHeight = 16.sp)

    fun storyTitleStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

    fun subtitleLargeStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Normal, lineHeight = 22.sp)

    /**
     * Sans-serif despite its name; TextStyles.rowSubtitleStyle copies it with AppColors.grey.
     */
    fun subtitleStyle(): TextStyle = TextStyle(fontFamily = textFontFamily, fontSize = 14.sp, fontWeight = FontWeight.Normal, lineHeight = 20.sp)

    /**
     * The largest style here: 30 sp bold serif on 36 sp.
     */
    fun tabletHeadingStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 30.sp, fontWeight = FontWeight.Bold, lineHeight = 36.sp)

    fun title(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 20.sp, fontWeight = FontWeight.Bold, lineHeight = 26.sp)

    /**
     * TextStyles.rowTitleStyle copies this with its colour argument, which defaults to
     * AppColors.textPrimary.
     */
    fun titleMedium(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 16.sp, fontWeight = FontWeight.Bold, lineHeight = 22.sp)

    /**
     * Same 18 sp bold serif on 24 sp as the titleStyle property. A size change here leaves that
     * property, bannerHeader and the section styles as they were.
     */
    fun titleStyle(): TextStyle = TextStyle(fontFamily = displayFontFamily, fontSize = 18.sp, fontWeight = FontWeight.Bold, lineHeight = 24.sp)

}
