/*
 * Holds the app's colours as fixed Compose Color values written as 0xAARRGGBB literals, plus
 * functions that return some of them by role. Nearly every value is opaque, and many repeat under
 * several names. The role tokens repeat literal values rather than refer to palette names, so
 * changing a shade only changes the name it is written under. Only onBackground() follows the
 * running theme, through MaterialTheme, and it can only be called from a composable.
 */
package app.prirovan.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The fixed colour tokens of the app's palette, one value each; [PriroVanColors] picks between the
 * light and dark ones. (ColorPalette.java beside it is this object read back from its compiled
 * form, which Java can't build: it stays out of the build.)
 */
object ColorPalette {
    /**
     * The Light and Dark suffixes name the scheme a colour serves, not the colour's own shade. For
     * example, backgroundSubtleDark is near-black 0xFF202223 for the dark scheme, while textDark
     * is white.
     */
    val backgroundSubtleLight = Color(0xFFF5F5F5)
    val backgroundSubtleDark = Color(0xFF202223)
    val white = Color(0xFFFFFFFF)
    val black = Color(0xFF000000)
    val lightSchemeInk = Color(0xFF000000)
    val darkSchemeInk = Color(0xFFFFFFFF)
    val surfaceTextLight = Color(0xFFFFFFFF)
    val surfaceTextDark = Color(0xFF000000)
    val lightSchemeText = Color(0xFF232323)
    val darkSchemeText = Color(0xFFFFFFFF)
    val brandBlue = Color(0xFF18529F)
    val primaryDark = Color(0xFF8BB3E1)
    val accentPink = Color(0xFFFF005A)
    val accentRed = Color(0xFFB4272E)
    val textLight = Color(0xFF202223)
    val textDark = Color(0xFFFFFFFF)
    val mutedGrey = Color(0xFF797979)
    val subtleDark = Color(0xFFA1A6A9)
    val lightSchemeGrey = Color(0xFF797979)
    val darkSchemeGrey = Color(0xFFA1A6A9)
    val lightSchemeTint = Color(0xFF000000)
    val darkSchemeTint = Color(0xFF8BB3E1)
    private val orange = Color(0xFFF4910A)
    private val red = Color(0xFFDF1A1A)
    private val green = Color(0xFF60AE05)
    /**
     * primaryBlue refers to brandBlue, so it follows any change to brandBlue. Other names that
     * share a value, such as blue500, royalBlue and cobaltBlue (all 0xFF0059BF), are separate
     * literals and change only one at a time.
     */
    val primaryBlue = brandBlue
    val lightGrey = Color(0xFFE0E1E2)
    private val translucentBlack = Color(0x53000000)
    private val nearBlack = Color(0xFF202223)
    val surfaceWhite = Color(0xFFFFFFFF)
    val paleGrey = Color(0xFFE8E8E8)
    val slateGrey = Color(0xFF606669)
    val silverGrey = Color(0xFFA1A6A9)
    val charcoal = Color(0xFF232323)
    val contrastWhite = Color(0xFFFFFFFF)
    private val inkBlack = Color(0xFF202223)
    private val inkWhite = Color(0xFFFFFFFF)
    private val cloudGrey = Color(0xFFEBEBEB)
    private val shadowBlack = Color(0xFF000000)
    private val deepBlack = Color(0xFF000000)
    private val skyBlue = Color(0xFF8BB3E1)
    val neutral400 = Color(0xFF606669)
    private val mistGrey = Color(0xFFDADADA)
    val redA00 = Color(0xFFCA0A00)
    val red200 = Color(0xFFE1A9AB)
    private val darkRed = Color(0xFF810700)
    private val maroon = Color(0xFF481012)
    private val blush = Color(0xFFFAF0F0)
    val magenta = Color(0xFF91004E)
    /**
     * The alpha byte 0x66 is 102 of 255, so this white is 40% opaque and lets the layer below show
     * through. whiteTintColor repeats the same literal.
     */
    val translucentWhite = Color(0x66FFFFFF)
    val blue500 = Color(0xFF0059BF)
    private val oceanBlue = Color(0xFF268DCE)
    private val brightBlue = Color(0xFF4BA2FE)
    private val pink = Color(0xFFF7A0CF)
    val lightSilver = Color(0xFFD7D7D7)
    private val midGrey = Color(0xFF929292)
    val ashGrey = Color(0xFFA9A9A9)
    val grey = Color(0xFF808080)
    private val frostGrey = Color(0xFFEAEBEC)
    val smokeGrey = Color(0xFFCCCCCC)
    val onyx = Color(0xFF202223)
    val whiteSmoke = Color(0xFFF5F5F5)
    val royalBlue = Color(0xFF0059BF)
    val steelGrey = Color(0xFF81888C)
    val graphite = Color(0xFF404446)
    private val jet = Color(0xFF232323)
    val followingTextLight = Color(0xFF676D6F)
    val followingTextDark = Color(0xFFA2A7AB)
    val dimGrey = Color(0xFF6B6B6B)
    val cobaltBlue = Color(0xFF0059BF)
    val linkTextLight = Color(0xFF0056BE)
    val linkTextDark = Color(0xFF8CB4E2)
    /**
     * Unlike the pairs around it, authorNameDark is the near-black shade and authorNameLight is
     * the near-white one.
     */
    val authorNameDark = Color(0xFF2C2C2C)
    val authorNameLight = Color(0xFFF2F2F2)
    val dateTimeDark = Color(0xFFB0B0B0)
    val dateTimeLight = Color(0xFF666666)

    // Tokens the screens name by role; each takes the value of the palette colour that plays it.
    val textOnDark = Color(0xFFFFFFFF)
    /**
     * Each role token copies a palette value instead of naming it; for example, textOnLight copies
     * textLight's 0xFF202223. When a palette colour changes, every token that copies it has to be
     * changed by hand.
     */
    val textOnLight = Color(0xFF202223)
    val headlineOnDark = Color(0xFFFFFFFF)
    val headlineOnLight = Color(0xFF202223)
    val heroBackground = Color(0xFF202223)
    val centeredHeroStandFirst = Color(0xFF606669)
    val localHeadline = Color(0xFF18529F)
    val thumbnailIcon = Color(0xFFFFFFFF)
    val divider = Color(0xFFE0E1E2)
    val textPrimary = Color(0xFFFFFFFF)
    val textSecondary = Color(0xFF606669)
    val grey_2 = Color(0xFFA9A9A9)
    val captionText = Color(0xFFA1A6A9)
    val indicatorActive = Color(0xFFFFFFFF)
    val indicatorInactive = Color(0xFF808080)
    val whiteTintColor = Color(0x66FFFFFF)
    val darkText = Color(0xFFFFFFFF)
    val lightText = Color(0xFF202223)
    val darkModeText = Color(0xFFE0E1E2)
    val darkSurface = Color(0xFFA1A6A9)
    val lightSurface = Color(0xFF606669)
    val mutedText = Color(0xFF797979)
    /**
     * textColor and backgroundColor form a white-on-black pair.
     */
    val textColor = Color(0xFFFFFFFF)
    val backgroundColor = Color(0xFF000000)
    val surfaceColor = Color(0xFF202223)
    val borderColor = Color(0xFF404446)

    /**
     * Apart from onBackground(), these functions return fixed values whatever the theme. A
     * property and a function can share a name, as textColor does here, and Kotlin tells them
     * apart by the call parentheses.
     */
    fun textColor(): Color = textColor
    fun backgroundColor(): Color = backgroundColor
    fun buttonColor(): Color = brandBlue
    fun gray(): Color = grey
    fun lightGray(): Color = lightGrey
    /**
     * lightTextColor(), kickerTextLight() and headerIconLight() build Color(0xFF202223) directly
     * instead of naming textLight, so they keep that value if textLight changes.
     */
    fun lightTextColor(): Color = Color(0xFF202223)
    fun darkTextColor(): Color = Color(0xFFFFFFFF)
    fun sectionDividerColor(): Color = lightGrey
    fun snackbarBackground(): Color = charcoal
    fun snackbarTextAndIcon(): Color = white
    fun liveText(): Color = white
    fun liveBackground(): Color = red
    fun kickerTextLight(): Color = Color(0xFF202223)
    fun kickerTextDark(): Color = white
    fun updatedBackgroundLight(): Color = lightGrey
    fun updatedBackgroundDark(): Color = graphite
    fun exclusiveBackgroundLight(): Color = brandBlue
    fun exclusiveBackgroundDark(): Color = primaryDark
    fun headerIconLight(): Color = Color(0xFF202223)
    fun headerIconDark(): Color = white

    /** The blue of links and actions such as subscribe and connect. */
    fun blue(): Color = brandBlue

    /** The red of warning actions. */
    fun red(): Color = red

    /** The colour of text and icons on the current theme's background. */
    @Composable
    fun onBackground(): Color = MaterialTheme.colorScheme.onBackground
}
