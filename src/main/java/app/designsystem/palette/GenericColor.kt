/*
 * Holds the design system's colour tokens in one singleton: a numbered run of fixed Color
 * swatches, then getters that each return one of two colours according to
 * ThemeUtils.isDarkTheme(). Callers read public swatches directly, while private ones can be
 * reached from outside only through the getters that pick them. The getters near the end build
 * their Color values inline rather than through a swatch. Many swatches repeat another's value
 * under a separate name, so changing one colour may mean changing each twin.
 */
package app.designsystem.palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.designsystem.theme.ThemeUtils

/**
 * The generic colour tokens of the design system: fixed swatches, and colours that pick a swatch by
 * [ThemeUtils.isDarkTheme]. (GenericColor.java beside it is this object read back from its compiled
 * form, which Java can't build: it stays out of the build.)
 */
object GenericColor {
    /**
     * Private swatches like this one can be read only inside the object. swatch1 and swatch120
     * hold the same value.
     */
    private val swatch1 = Color(0xFF000000)
    val swatch2 = Color(0xFFFFFFFF)
    val swatch3 = Color(0xFFE0E1E2)
    val swatch4 = Color(0xFF237D9B)
    private val swatch5 = Color(0xFF91BECD)
    /**
     * In Compose's Color(Long) the top byte is alpha, so a value below FF, as here, draws partly
     * transparent. swatch127, swatch130, swatch131, swatch132 and swatch138 are the others like
     * it.
     */
    val swatch6 = Color(0x66000000)
    private val swatch7 = Color(0xFF2B2B2B)
    private val swatch8 = Color(0xFF474747)
    private val swatch9 = Color(0xFF666666)
    private val swatch10 = Color(0xFF7A7A7A)
    private val swatch11 = Color(0xFFC2C2C2)
    val swatch12 = Color(0xFFE4E4E4)
    private val swatch13 = Color(0xFFF1F1F1)
    val swatch14 = Color(0xFFF5F5F5)
    val swatch15 = Color(0xFFF6F6F6)
    private val swatch16 = Color(0xFFFBFBFB)
    private val swatch17 = Color(0xFF3E4040)
    private val swatch18 = Color(0xFF4D5255)
    private val swatch19 = Color(0xFF5C666B)
    private val swatch20 = Color(0xFF606669)
    private val swatch21 = Color(0xFF69747B)
    private val swatch22 = Color(0xFF81888C)
    private val swatch23 = Color(0xFF999D9E)
    private val swatch24 = Color(0xFFB8B8B8)
    private val swatch25 = Color(0xFFD4D4D4)
    private val swatch26 = Color(0xFFEEEEEE)
    private val swatch27 = Color(0xFF202223)
    private val swatch28 = Color(0xFF0E5FA5)
    private val swatch29 = Color(0xFF1380C7)
    private val swatch30 = Color(0xFF1491DB)
    private val swatch31 = Color(0xFF14A4EE)
    private val swatch32 = Color(0xFF1BB3FF)
    private val swatch33 = Color(0xFF33BFFF)
    private val swatch34 = Color(0xFF56CBFF)
    private val swatch35 = Color(0xFF85DAFF)
    private val swatch36 = Color(0xFFB6E8FF)
    private val swatch37 = Color(0xFFE2F6FF)
    private val swatch38 = Color(0xFF007300)
    private val swatch39 = Color(0xFF319500)
    private val swatch40 = Color(0xFF4AA90F)
    private val swatch41 = Color(0xFF61BD1C)
    private val swatch42 = Color(0xFF71CE25)
    private val swatch43 = Color(0xFF88D64D)
    private val swatch44 = Color(0xFFA0DD71)
    private val swatch45 = Color(0xFFBAE79B)
    private val swatch46 = Color(0xFFD7F1C3)
    private val swatch47 = Color(0xFFEFFAE7)
    private val swatch48 = Color(0xFFEB4F02)
    private val swatch49 = Color(0xFFF46A02)
    private val swatch50 = Color(0xFFFA7A01)
    private val swatch51 = Color(0xFFFF8B00)
    private val swatch52 = Color(0xFFFF9700)
    private val swatch53 = Color(0xFFFFA625)
    private val swatch54 = Color(0xFFFFB74C)
    private val swatch55 = Color(0xFFFFCC7F)
    private val swatch56 = Color(0xFFFFE0B3)
    private val swatch57 = Color(0xFFFFF3E0)
    private val swatch58 = Color(0xFF971277)
    private val swatch59 = Color(0xFFBE1381)
    private val swatch60 = Color(0xFFD51387)
    private val swatch61 = Color(0xFFEE108F)
    private val swatch62 = Color(0xFFFF0C94)
    private val swatch63 = Color(0xFFFB44A8)
    private val swatch64 = Color(0xFFDC2C64)
    private val swatch65 = Color(0xFFFA69BB)
    private val swatch66 = Color(0xFFF796D0)
    private val swatch67 = Color(0xFFF9C0E3)
    private val swatch68 = Color(0xFFFCE6F3)
    private val swatch69 = Color(0xFF451DA1)
    private val swatch70 = Color(0xFF6A24AE)
    private val swatch71 = Color(0xFF7C28B6)
    private val swatch72 = Color(0xFF912DBE)
    private val swatch73 = Color(0xFFA031C5)
    private val swatch74 = Color(0xFFAE4FCE)
    private val swatch75 = Color(0xFFBD6ED7)
    private val swatch76 = Color(0xFFD097E3)
    private val swatch77 = Color(0xFFE3C1EE)
    private val swatch78 = Color(0xFFF5E5F8)
    private val swatch79 = Color(0xFFA60909)
    private val swatch80 = Color(0xFFC90000)
    private val swatch81 = Color(0xFFE11F0B)
    private val swatch82 = Color(0xFFEF2810)
    private val swatch83 = Color(0xFFFD3218)
    private val swatch84 = Color(0xFFFF5D3C)
    private val swatch85 = Color(0xFFFF7D60)
    private val swatch86 = Color(0xFFFFA38D)
    private val swatch87 = Color(0xFFFFC8BB)
    private val swatch88 = Color(0xFFFDE7E5)
    private val swatch89 = Color(0xFF016162)
    private val swatch90 = Color(0xFF02838D)
    private val swatch91 = Color(0xFF0097A5)
    private val swatch92 = Color(0xFF05ACBF)
    private val swatch93 = Color(0xFF00BCD1)
    private val swatch94 = Color(0xFF24C6D7)
    private val swatch95 = Color(0xFF4ED0DF)
    private val swatch96 = Color(0xFF81DEE8)
    private val swatch97 = Color(0xFFB2EBF1)
    private val swatch98 = Color(0xFFE0F7FA)
    /**
     * Same value as the public swatch4; editing one leaves the other unchanged.
     */
    private val swatch99 = Color(0xFF237D9B)
    val swatch100 = Color(0xFF2E2D26)
    val swatch101 = Color(0xFF0D1518)
    val swatch102 = Color(0xFF898F91)
    val swatch103 = Color(0xFF1D1D1A)
    val swatch104 = Color(0xFF0B1B2A)
    /**
     * swatch105 and swatch114 share one value.
     */
    val swatch105 = Color(0xFF8BB3E1)
    private val swatch106 = Color(0xFF1962A8)
    val swatch107 = Color(0xFF0059BF)
    private val swatch108 = Color(0xFFF0F0F0)
    /**
     * swatch109 repeats private swatch20 under a public name, and whiteWhenDarkElseGray reads
     * swatch20.
     */
    val swatch109 = Color(0xFF606669)
    val swatch110 = Color(0xFFA1A6A9)
    private val swatch111 = Color(0xFFED5843)
    private val swatch112 = Color(0xFFF18172)
    val swatch113 = Color(0xFFD0E0F3)
    val swatch114 = Color(0xFF8BB3E1)
    private val swatch115 = Color(0xFF00397A)
    private val swatch116 = Color(0xFFB4272E)
    private val swatch117 = Color(0xFFE1A9AB)
    /**
     * swatch118 and private swatch121 share a value, and redDarkWhenDarkElseTextDark reads
     * swatch121 in dark mode.
     */
    val swatch118 = Color(0xFF481012)
    /**
     * swatch119, swatch123 and swatch135 repeat swatch2's value under separate names, and at least
     * one getter reads each of them.
     */
    private val swatch119 = Color(0xFFFFFFFF)
    private val swatch120 = Color(0xFF000000)
    private val swatch121 = Color(0xFF481012)
    /**
     * swatch122 repeats swatch27, and swatch129 repeats swatch3.
     */
    val swatch122 = Color(0xFF202223)
    private val swatch123 = Color(0xFFFFFFFF)
    val swatch124 = Color(0xFFFAF0F0)
    val swatch125 = Color(0xFFB4272E)
    val swatch126 = Color(0xFFC9232C)
    /**
     * swatch127 and swatch130 are the same translucent value, and bulletListBgColor uses swatch130
     * in light mode.
     */
    private val swatch127 = Color(0x14000000)
    private val swatch128 = Color(0xFF1691DB)
    private val swatch129 = Color(0xFFE0E1E2)
    private val swatch130 = Color(0x14000000)
    private val swatch131 = Color(0x14FFFFFF)
    private val swatch132 = Color(0x29FFFFFF)
    private val swatch133 = Color(0xFF333333)
    private val swatch134 = Color(0xFF1E1E1E)
    private val swatch135 = Color(0xFFFFFFFF)
    private val swatch136 = Color(0xFFA1A6A9)
    val swatch137 = Color(0xFFEAEBEC)
    val swatch138 = Color(0x52000000)

    val settingIconBgColor: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch136 else swatch135

    val whiteWhenDarkElseGray: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch2 else swatch20

    val whiteWhenDarkElseRaisinBlack: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch2 else swatch27

    /**
     * Dark mode picks swatch123 and light mode picks swatch122. Those are the same values that
     * whiteWhenDarkElseRaisinBlack gets from swatch2 and swatch27, so the two getters always give
     * the same colour.
     */
    val subtleDarkWhenDarkElseTextLight: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch123 else swatch122

    /**
     * Dark mode picks swatch119 and light mode swatch120, the same values as swatch2 and swatch1.
     */
    val surfaceTextDarkWhenLightElseDark: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch119 else swatch120

    val quickSliverWhenDarkElseGraniteGray: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch110 else swatch109

    /**
     * Dark mode reads swatch121; light mode reads swatch123, which shares swatch2's value.
     */
    val redDarkWhenDarkElseTextDark: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch121 else swatch123

    val breakingItemBgColor: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch113 else swatch115

    val breakingKickerBgColor: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch117 else swatch116

    /**
     * Both choices are translucent: swatch131 over dark, swatch130 over light.
     */
    val bulletListBgColor: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) swatch131 else swatch130

    /**
     * Builds the same value as swatch20 and swatch109 on each read, without looking at the theme.
     */
    val emptyMessageTextColor: Color
        @Composable get() = Color(0xFF606669)

    /**
     * From here on the two choices are inline literals, not swatches. This getter's pair equals
     * swatch122 in dark mode and swatch14 in light mode.
     */
    val followingMoreTopicsBgColor: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) Color(0xFF202223) else Color(0xFFF5F5F5)

    val followingPillBgColor: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) Color(0xFF044B9D) else Color(0xFFEBF2FA)

    val followingPillTextColor: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) Color(0xFF91B8E5) else Color(0xFF1B5DBF)

    /**
     * The light value matches swatch137.
     */
    val followingPlaceholderBgColor: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) Color(0xFF404446) else Color(0xFFEAEBEC)

    val followingTextColor: Color
        @Composable get() = if (ThemeUtils.isDarkTheme()) Color(0xFFA2A7AB) else Color(0xFF676D6F)
}
