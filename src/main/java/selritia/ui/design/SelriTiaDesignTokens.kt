package selritia.ui.design

import androidx.annotation.FontRes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import com.sylavel.selritia.R

/** The live blog's shared colours: the live accent, body text, muted meta text and text on a filled button. */
val AccentColor = Color(0xFFD0021B)
val PrimaryTextColor = Color(0xFF1A1A1A)
val MutedColor = Color(0xFF6B6B6B)
val ButtonContentColor = Color.White

/** Colours and fonts of the live blog's rows; a host screen provides its own through [LocalSelriTiaTheme]. */
data class SelriTiaThemeTokens(
    val kickerColor: Color = Color.White,
    val dateTimeColor: Color = MutedColor,
    val detailColor: Color = MutedColor,
    val secondaryColor: Color = MutedColor,
    val pillBackgroundColor: Color = AccentColor,
    val pillTextColor: Color = Color.White,
    val fontFamily: FontFamily = FontFamily.Default,
    val textFont: FontFamily = FontFamily.Default,
    val detailFont: FontFamily = FontFamily.Default,
    val buttonTextStyle: FontFamily = FontFamily.Default,
    val bodyTextColor: Color = PrimaryTextColor,
    val bodyLinkColor: Color = AccentColor,
    val bodyBackgroundColor: Color = Color.Transparent,
    @FontRes val bodyBoldFontRes: Int = R.font.source_sans_pro_bold,
    @FontRes val bodyRegularFontRes: Int = R.font.source_sans_pro_regular,
) {
    /** The post paragraphs' text, link and background colours and their heading and body fonts. */
    fun textColor(): Color = bodyTextColor

    fun linkColor(): Color = bodyLinkColor

    fun backgroundColor(): Color = bodyBackgroundColor

    fun boldFontRes(): Int = bodyBoldFontRes

    fun regularFontRes(): Int = bodyRegularFontRes
}

/** Colours and fonts of the live kicker badge, the headline ([color], [fontRes]) and the stand first. */
data class SelriTiaColorTokens(
    val kickerColor: Color = MutedColor,
    val kickerTextColor: Color = Color.White,
    val kickerFontFamily: FontFamily = FontFamily.Default,
    val color: Color = PrimaryTextColor,
    @FontRes val fontRes: Int = R.font.source_sans_pro_bold,
    val standFirstColor: Color = PrimaryTextColor,
    @FontRes val standFirstFontRes: Int = R.font.source_sans_pro_regular,
)

/**
 * Colour and font of the text over a hero image ([fontRes] is the same font for the text drawn by a TextView) and of
 * the section title.
 */
data class SelriTiaStyleTokens(
    val textColor: Color = PrimaryTextColor,
    val fontFamily: FontFamily = FontFamily.Default,
    @FontRes val fontRes: Int = R.font.source_sans_pro_regular,
    val sectionTitleColor: Color = AccentColor,
    val sectionTitleFontFamily: FontFamily = FontFamily.Default,
)

val LocalSelriTiaTheme = staticCompositionLocalOf { SelriTiaThemeTokens() }
val LocalSelriTiaColors = staticCompositionLocalOf { SelriTiaColorTokens() }
val LocalSelriTiaFontSizes = staticCompositionLocalOf { SelriTiaFontSizes() }
val LocalSelriTiaStyle = staticCompositionLocalOf { SelriTiaStyleTokens() }
val LocalSelriTiaDimens = staticCompositionLocalOf { SelriTiaScreenPadding() }
val LocalSelriTiaCornerRadius = staticCompositionLocalOf { RecipesRemoteSource() }

/** The fixed colours of the text drawn over a hero video's thumbnail. */
object SelriTiaColors {
    fun overlayGradientColor(): Color = Color.Black.copy(alpha = 0.7f)

    fun overlayTextColor(): Color = Color.White

    fun liveRed(): Color = AccentColor
}

/** The Material colours and font of the live blog screen; [SelriTiaTheme] builds its colour scheme from them. */
data class PlayerConfig(
    val primaryColor: Color = AccentColor,
    val onPrimaryContainerColor: Color = PrimaryTextColor,
    val surfaceColor: Color = Color.White,
    val onSurfaceColor: Color = PrimaryTextColor,
    val fontFamily: FontFamily = FontFamily.Default,
)

val LocalPlayerConfig = staticCompositionLocalOf { PlayerConfig() }

/** Colours and fonts of a hero video's duration pill and video code line; [iconFont] draws the code's icon glyph. */
data class SelriTiaVideoColors(
    val thumbnailBackground: Color = Color.Black.copy(alpha = 0.6f),
    val durationColor: Color = Color.White,
    val durationStyle: FontFamily = FontFamily.Default,
    @FontRes val iconFont: Int = R.font.icomoon,
    val videoCodeColor: Color = MutedColor,
)

/** The live blog's locals grouped by kind. */
object SelriTiaLocals {
    val padding = LocalSelriTiaDimens
    val colors = staticCompositionLocalOf { SelriTiaVideoColors() }
    val fontSizes = LocalSelriTiaFontSizes
}

/**
 * The live blog's default colours, font sizes and padding, for the Java dependency graph (which
 * cannot call constructors that take colours or sizes).
 */
object SelriTiaDesignDefaults {
    @JvmStatic
    fun playerConfig(): PlayerConfig = PlayerConfig()

    @JvmStatic
    fun fontSizes(): SelriTiaFontSizes = SelriTiaFontSizes()

    @JvmStatic
    fun screenPadding(): SelriTiaScreenPadding = SelriTiaScreenPadding()
}
