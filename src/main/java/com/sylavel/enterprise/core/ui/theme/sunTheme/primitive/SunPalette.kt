/*
 * Declares the raw colors of the Sun Restriction theme as named PaletteToken constants inside one
 * internal object, so only code in the same module can reach them. Each constant wraps a Compose
 * Color. Most are built from a 32-bit literal. The two tint sets at the end are built by copying a
 * private base color with a new alpha. Apart from the social set, tokens come in ramps whose
 * numeric suffix names a step. Nothing here is mutable, and the object is created on its first
 * access, which builds every token at once.
 */
package com.sylavel.enterprise.core.ui.theme.sunTheme.primitive

import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken

/**
 * Primitive Palette object contains the primitive raw colors of the Sun Restriction theme.
 * I.e. these colors are only to be used internally within the theme.
 */

internal object SunPalette {
    /**
     * The social set has one token per service name and no step ramp. These values are not unique:
     * SocialX, SocialApple and SocialTikTok hold the same literal, so code that maps a color back
     * to a token name cannot tell those three apart.
     */
    val SocialFacebook = PaletteToken(Color(0xFF1877F2))
    val SocialInstagram = PaletteToken(Color(0xFFC32AA3))
    val SocialYouTube = PaletteToken(Color(0xFFFF0000))
    val SocialX = PaletteToken(Color(0xFF000000))
    val SocialLinkedIn = PaletteToken(Color(0xFF003E80))
    val SocialWhatsapp = PaletteToken(Color(0xFF25D366))
    val SocialGoogle = PaletteToken(Color(0xFF4285F4))
    val SocialApple = PaletteToken(Color(0xFF000000))
    val SocialTikTok = PaletteToken(Color(0xFF000000))

    /**
     * Color(Long) reads a literal as 0xAARRGGBB, so the leading FF on every step makes it fully
     * opaque. For example, Red10 splits into alpha FF, red FB, green F2 and blue F0. The ramp has
     * ten steps named 10 to 100 in tens.
     */
    val Red10      = PaletteToken(Color(0xFFFBF2F0))
    val Red20      = PaletteToken(Color(0xFFF2D7D3))
    val Red30      = PaletteToken(Color(0xFFE7B3AC))
    val Red40      = PaletteToken(Color(0xFFDD938A))
    val Red50      = PaletteToken(Color(0xFFD37367))
    val Red60      = PaletteToken(Color(0xFFD04837))
    val Red70      = PaletteToken(Color(0xFFB21400))
    val Red80      = PaletteToken(Color(0xFFB21400))
    val Red90      = PaletteToken(Color(0xFF810E00))
    val Red100     = PaletteToken(Color(0xFF650B00))

    /**
     * Step numbers are only part of each name, not indices. There is no array or lookup here, so
     * adding or removing a step means adding or removing a val and updating any code that refers
     * to it by name.
     */
    val Blue10     = PaletteToken(Color(0xFFEBF5FF))
    val Blue20     = PaletteToken(Color(0xFFC3E0FF))
    val Blue30     = PaletteToken(Color(0xFF8DC3FF))
    val Blue40     = PaletteToken(Color(0xFF5BA9FF))
    val Blue50     = PaletteToken(Color(0xFF268EFF))
    val Blue60     = PaletteToken(Color(0xFF0072EE))
    val Blue70     = PaletteToken(Color(0xFF0056B4))
    val Blue80     = PaletteToken(Color(0xFF003E81))
    val Blue90     = PaletteToken(Color(0xFF003064))
    val Blue100    = PaletteToken(Color(0xFF001A36))

    /**
     * Green follows the same ten-step naming as Red and Blue. Each val is independent, so editing
     * one literal changes only that token.
     */
    val Green10    = PaletteToken(Color(0xFFDCFCDC))
    val Green20    = PaletteToken(Color(0xFF89F489))
    val Green30    = PaletteToken(Color(0xFF00DE00))
    val Green40    = PaletteToken(Color(0xFF00C100))
    val Green50    = PaletteToken(Color(0xFF00A500))
    val Green60    = PaletteToken(Color(0xFF008A00))
    val Green70    = PaletteToken(Color(0xFF006800))
    val Green80    = PaletteToken(Color(0xFF004700))
    val Green90    = PaletteToken(Color(0xFF003A00))
    val Green100   = PaletteToken(Color(0xFF001F00))

    /**
     * Amber keeps the same 10 to 100 naming. As with every ramp here, the step number alone says
     * nothing about the color; only the literal decides it.
     */
    val Amber10    = PaletteToken(Color(0xFFFFEECF))
    val Amber20    = PaletteToken(Color(0xFFFFDB9D))
    val Amber30    = PaletteToken(Color(0xFFFFC058))
    val Amber40    = PaletteToken(Color(0xFFFFAD2C))
    val Amber50    = PaletteToken(Color(0xFFFF9900))
    val Amber60    = PaletteToken(Color(0xFFFF8F00))
    val Amber70    = PaletteToken(Color(0xFFFF8200))
    val Amber80    = PaletteToken(Color(0xFFFF7200))
    val Amber90    = PaletteToken(Color(0xFFFF6000))
    val Amber100   = PaletteToken(Color(0xFFFF4B00))

    /**
     * Neutral has eleven steps because it adds 05 before 10. Code that assumes every ramp starts
     * at 10 would miss it. Neutral90's literal is the same as blackBase below, so Neutral90 and
     * BlackTint100 carry the same color.
     */
    val Neutral05   = PaletteToken(Color(0xFFFAFAFA))
    val Neutral10   = PaletteToken(Color(0xFFF3F3F3))
    val Neutral20   = PaletteToken(Color(0xFFDCDDDD))
    val Neutral30   = PaletteToken(Color(0xFFBEBFBF))
    val Neutral40   = PaletteToken(Color(0xFFA5A6A6))
    val Neutral50   = PaletteToken(Color(0xFF8D8E8E))
    val Neutral60   = PaletteToken(Color(0xFF757777))
    val Neutral70   = PaletteToken(Color(0xFF585959))
    val Neutral80   = PaletteToken(Color(0xFF3E3F3F))
    val Neutral90   = PaletteToken(Color(0xFF222526))
    val Neutral100  = PaletteToken(Color(0xFF191A1A))

    /**
     * TheSun and the section-named ramps that follow each repeat the ten-step pattern. Literal
     * values can repeat across ramps, so two tokens with different names may hold the same color.
     */
    val TheSun10    = PaletteToken(Color(0xFFFFF0F0))
    val TheSun20    = PaletteToken(Color(0xFFFFD2D2))
    val TheSun30    = PaletteToken(Color(0xFFFFA8A8))
    val TheSun40    = PaletteToken(Color(0xFFFF7F80))
    val TheSun50    = PaletteToken(Color(0xFFFF4C4D))
    val TheSun60    = PaletteToken(Color(0xFFEB1701))
    val TheSun70    = PaletteToken(Color(0xFFB31201))
    val TheSun80    = PaletteToken(Color(0xFF820C01))
    val TheSun90    = PaletteToken(Color(0xFF650A00))
    val TheSun100   = PaletteToken(Color(0xFF390500))

    /**
     * ScYellow's ten literals are repeated step for step by the Breaking ramp further down. Each
     * ramp holds its own vals, so changing a value here does not change Breaking.
     */
    val ScYellow10  = PaletteToken(Color(0xFFFFFCF0))
    val ScYellow20  = PaletteToken(Color(0xFFFEF6D2))
    val ScYellow30  = PaletteToken(Color(0xFFFDEEAA))
    val ScYellow40  = PaletteToken(Color(0xFFFFE880))
    val ScYellow50  = PaletteToken(Color(0xFFFFDE4D))
    val ScYellow60  = PaletteToken(Color(0xFFFFCC00))
    val ScYellow70  = PaletteToken(Color(0xFFB29100))
    val ScYellow80  = PaletteToken(Color(0xFF856C00))
    val ScYellow90  = PaletteToken(Color(0xFF665400))
    val ScYellow100 = PaletteToken(Color(0xFF382D00))

    val ScBlue10    = PaletteToken(Color(0xFFF6F7F9))
    val ScBlue20    = PaletteToken(Color(0xFFE4E8ED))
    val ScBlue30    = PaletteToken(Color(0xFFCCD2DC))
    val ScBlue40    = PaletteToken(Color(0xFFAEBCD1))
    val ScBlue50    = PaletteToken(Color(0xFF4D6385))
    val ScBlue60    = PaletteToken(Color(0xFF3C506B))
    val ScBlue70    = PaletteToken(Color(0xFF415472))
    val ScBlue80    = PaletteToken(Color(0xFF2E4057))
    val ScBlue90    = PaletteToken(Color(0xFF253141))
    val ScBlue100   = PaletteToken(Color(0xFF141B24))

    /**
     * News and the ramps after it are plain opaque literals like the ones above. None of them
     * refers to another token, so their order inside the object does not affect initialization.
     */
    val News10      = PaletteToken(Color(0xFFEEF3FA))
    val News20      = PaletteToken(Color(0xFFCDDFF1))
    val News30      = PaletteToken(Color(0xFFA0C3E5))
    val News40      = PaletteToken(Color(0xFF79AADB))
    val News50      = PaletteToken(Color(0xFF5392D0))
    val News60      = PaletteToken(Color(0xFF3A79BB))
    val News70      = PaletteToken(Color(0xFF2B5C8C))
    val News80      = PaletteToken(Color(0xFF1F4163))
    val News90      = PaletteToken(Color(0xFF18314C))
    val News100     = PaletteToken(Color(0xFF0C1A28))

    val Travel10    = PaletteToken(Color(0xFFE1F7FF))
    val Travel20    = PaletteToken(Color(0xFFA0E7FF))
    val Travel30    = PaletteToken(Color(0xFF3ACDFF))
    val Travel40    = PaletteToken(Color(0xFF00B2EE))
    val Travel50    = PaletteToken(Color(0xFF0099CC))
    /**
     * Travel60 holds the same literal as Petrol60. Like the other repeats, the two remain separate
     * vals that can be edited independently.
     */
    val Travel60    = PaletteToken(Color(0xFF007FAB))
    val Travel70    = PaletteToken(Color(0xFF006081))
    val Travel80    = PaletteToken(Color(0xFF00445C))
    val Travel90    = PaletteToken(Color(0xFF003447))
    val Travel100   = PaletteToken(Color(0xFF001C26))

    val Sport10     = PaletteToken(Color(0xFFEDF5F2))
    val Sport20     = PaletteToken(Color(0xFFCAE2D9))
    val Sport30     = PaletteToken(Color(0xFF9BC9B7))
    val Sport40     = PaletteToken(Color(0xFF71B399))
    val Sport50     = PaletteToken(Color(0xFF499D7C))
    val Sport60     = PaletteToken(Color(0xFF208662))
    val Sport70     = PaletteToken(Color(0xFF226349))
    val Sport80     = PaletteToken(Color(0xFF194734))
    val Sport90     = PaletteToken(Color(0xFF133629))
    val Sport100    = PaletteToken(Color(0xFF0A1C16))

    val Motors10    = PaletteToken(Color(0xFFF1F3FB))
    val Motors20    = PaletteToken(Color(0xFFD7DCF3))
    val Motors30    = PaletteToken(Color(0xFFB3BDEA))
    val Motors40    = PaletteToken(Color(0xFF95A3E2))
    val Motors50    = PaletteToken(Color(0xFF7789DA))
    val Motors60    = PaletteToken(Color(0xFF5B6FD3))
    val Motors70    = PaletteToken(Color(0xFF3F52A9))
    val Motors80    = PaletteToken(Color(0xFF2C3A77))
    val Motors90    = PaletteToken(Color(0xFF222C5C))
    val Motors100   = PaletteToken(Color(0xFF121830))

    val Money10     = PaletteToken(Color(0xFFF9F2F5))
    val Money20     = PaletteToken(Color(0xFFECD7E1))
    val Money30     = PaletteToken(Color(0xFFDBB3C6))
    val Money40     = PaletteToken(Color(0xFFCD96AF))
    val Money50     = PaletteToken(Color(0xFFBF7998))
    val Money60     = PaletteToken(Color(0xFFB65680))
    val Money70     = PaletteToken(Color(0xFF913B61))
    val Money80     = PaletteToken(Color(0xFF672A46))
    val Money90     = PaletteToken(Color(0xFF4F2035))
    val Money100    = PaletteToken(Color(0xFF2A111C))

    val Petrol10    = PaletteToken(Color(0xFFF2F9FC))
    val Petrol20    = PaletteToken(Color(0xFFC2E2EE))
    val Petrol30    = PaletteToken(Color(0xFF91CADF))
    val Petrol40    = PaletteToken(Color(0xFF61B2CF))
    val Petrol50    = PaletteToken(Color(0xFF3199BE))
    val Petrol60    = PaletteToken(Color(0xFF007FAB))
    val Petrol70    = PaletteToken(Color(0xFF007098))
    val Petrol80    = PaletteToken(Color(0xFF006185))
    val Petrol90    = PaletteToken(Color(0xFF005271))
    val Petrol100   = PaletteToken(Color(0xFF00425C))

    val Fabulous10  = PaletteToken(Color(0xFFFFF0F6))
    val Fabulous20  = PaletteToken(Color(0xFFFFD0E3))
    val Fabulous30  = PaletteToken(Color(0xFFFFA3C8))
    val Fabulous40  = PaletteToken(Color(0xFFFF79AF))
    val Fabulous50  = PaletteToken(Color(0xFFFF418D))
    val Fabulous60  = PaletteToken(Color(0xFFEA005E))
    val Fabulous70  = PaletteToken(Color(0xFFB30047))
    val Fabulous80  = PaletteToken(Color(0xFF820034))
    val Fabulous90  = PaletteToken(Color(0xFF660029))
    val Fabulous100 = PaletteToken(Color(0xFF3B0018))

    val Showbiz10   = PaletteToken(Color(0xFFF6F2F9))
    val Showbiz20   = PaletteToken(Color(0xFFE3D9EE))
    val Showbiz30   = PaletteToken(Color(0xFFCCB7DF))
    val Showbiz40   = PaletteToken(Color(0xFFB89AD2))
    val Showbiz50   = PaletteToken(Color(0xFFA37EC6))
    val Showbiz60   = PaletteToken(Color(0xFF8A69A9))
    val Showbiz70   = PaletteToken(Color(0xFF694D82))
    val Showbiz80   = PaletteToken(Color(0xFF4A365C))
    val Showbiz90   = PaletteToken(Color(0xFF392A47))
    val Showbiz100  = PaletteToken(Color(0xFF1D1625))

    /**
     * Health keeps the ten-step naming, from Health10 to Health100, with no extra 05 step.
     */
    val Health10    = PaletteToken(Color(0xFFC9FEF4))
    val Health20    = PaletteToken(Color(0xFF5CF3DD))
    val Health30    = PaletteToken(Color(0xFF00D6C0))
    val Health40    = PaletteToken(Color(0xFF00BAA7))
    val Health50    = PaletteToken(Color(0xFF00A08F))
    val Health60    = PaletteToken(Color(0xFF008577))
    val Health70    = PaletteToken(Color(0xFF006559))
    val Health80    = PaletteToken(Color(0xFF00473F))
    val Health90    = PaletteToken(Color(0xFF003730))
    val Health100   = PaletteToken(Color(0xFF001D19))

    val Lifestyle10 = PaletteToken(Color(0xFFFBF2E4))
    val Lifestyle20 = PaletteToken(Color(0xFFF4DAA3))
    val Lifestyle30 = PaletteToken(Color(0xFFDBBC71))
    val Lifestyle40 = PaletteToken(Color(0xFFBEA362))
    val Lifestyle50 = PaletteToken(Color(0xFFA38853))
    val Lifestyle60 = PaletteToken(Color(0xFF897444))
    val Lifestyle70 = PaletteToken(Color(0xFF675732))
    val Lifestyle80 = PaletteToken(Color(0xFF4A3E22))
    val Lifestyle90 = PaletteToken(Color(0xFF302814))
    /**
     * Lifestyle100 is written without a space before the equals sign, but it is an ordinary val
     * like its neighbours.
     */
    val Lifestyle100= PaletteToken(Color(0xFF1E180A))

    val Tv10        = PaletteToken(Color(0xFFFCEFFF))
    val Tv20        = PaletteToken(Color(0xFFF5CDFF))
    val Tv30        = PaletteToken(Color(0xFFE7A9F6))
    val Tv40        = PaletteToken(Color(0xFFDD84EF))
    val Tv50        = PaletteToken(Color(0xFFC454D9))
    val Tv60        = PaletteToken(Color(0xFFB840CC))
    val Tv70        = PaletteToken(Color(0xFF8C2A9C))
    val Tv80        = PaletteToken(Color(0xFF661E72))
    val Tv90        = PaletteToken(Color(0xFF2B0631))
    val Tv100       = PaletteToken(Color(0xFF210026))

    val Tech10      = PaletteToken(Color(0xFFF1F3F8))
    val Tech20      = PaletteToken(Color(0xFFD3DEEB))
    val Tech30      = PaletteToken(Color(0xFFAEC1DA))
    val Tech40      = PaletteToken(Color(0xFF8EA8CB))
    val Tech50      = PaletteToken(Color(0xFF7790B0))
    val Tech60      = PaletteToken(Color(0xFF627895))
    val Tech70      = PaletteToken(Color(0xFF4A596E))
    val Tech80      = PaletteToken(Color(0xFF343F4F))
    val Tech90      = PaletteToken(Color(0xFF29303B))
    val Tech100     = PaletteToken(Color(0xFF161A20))

    /**
     * Breaking matches ScYellow value for value. Because the two are separate vals, a change made
     * to one ramp must be repeated in the other if they are meant to stay equal.
     */
    val Breaking10  = PaletteToken(Color(0xFFFFFCF0))
    val Breaking20  = PaletteToken(Color(0xFFFEF6D2))
    val Breaking30  = PaletteToken(Color(0xFFFDEEAA))
    val Breaking40  = PaletteToken(Color(0xFFFFE880))
    val Breaking50  = PaletteToken(Color(0xFFFFDE4D))
    val Breaking60  = PaletteToken(Color(0xFFFFCC00))
    val Breaking70  = PaletteToken(Color(0xFFB29100))
    val Breaking80  = PaletteToken(Color(0xFF856C00))
    val Breaking90  = PaletteToken(Color(0xFF665400))
    val Breaking100 = PaletteToken(Color(0xFF382D00))

    // Alpha tint sets: transparent→opaque steps around the base black/white value.
    // Private base holds the ARGB value once; each stop uses copy() to vary alpha only.
    private val blackBase = Color(0xFF222526)
    /**
     * Each step's alpha is its suffix divided by 100, while the RGB part stays that of blackBase.
     * For example, BlackTint40 uses alpha 0.4f, BlackTint00 is fully transparent, and BlackTint100
     * uses alpha 1.0f, which matches the FF in blackBase's literal.
     */
    val BlackTint00  = PaletteToken(blackBase.copy(alpha = 0.0f))
    val BlackTint10  = PaletteToken(blackBase.copy(alpha = 0.1f))
    val BlackTint20  = PaletteToken(blackBase.copy(alpha = 0.2f))
    val BlackTint30  = PaletteToken(blackBase.copy(alpha = 0.3f))
    val BlackTint40  = PaletteToken(blackBase.copy(alpha = 0.4f))
    /**
     * BlackTint50 is the midpoint at alpha 0.5f. Moving from one step to the next changes alpha by
     * exactly 0.1.
     */
    val BlackTint50  = PaletteToken(blackBase.copy(alpha = 0.5f))
    val BlackTint60  = PaletteToken(blackBase.copy(alpha = 0.6f))
    val BlackTint70  = PaletteToken(blackBase.copy(alpha = 0.7f))
    val BlackTint80  = PaletteToken(blackBase.copy(alpha = 0.8f))
    val BlackTint90  = PaletteToken(blackBase.copy(alpha = 0.9f))
    val BlackTint100 = PaletteToken(blackBase.copy(alpha = 1.0f))

    /**
     * whiteBase is private, so it is reachable only through the tints. It must stay above
     * WhiteTint00 because an object's properties initialize in declaration order. A tint placed
     * above it would copy it before it is assigned.
     */
    private val whiteBase = Color(0xFFFFFFFF)
    val WhiteTint00   = PaletteToken(whiteBase.copy(alpha = 0.0f))
    val WhiteTint10   = PaletteToken(whiteBase.copy(alpha = 0.1f))
    val WhiteTint20   = PaletteToken(whiteBase.copy(alpha = 0.2f))
    val WhiteTint30   = PaletteToken(whiteBase.copy(alpha = 0.3f))
    val WhiteTint40   = PaletteToken(whiteBase.copy(alpha = 0.4f))
    /**
     * WhiteTint50 keeps whiteBase's RGB at alpha 0.5f, mirroring BlackTint50 in the set above.
     */
    val WhiteTint50   = PaletteToken(whiteBase.copy(alpha = 0.5f))
    val WhiteTint60   = PaletteToken(whiteBase.copy(alpha = 0.6f))
    val WhiteTint70   = PaletteToken(whiteBase.copy(alpha = 0.7f))
    val WhiteTint80   = PaletteToken(whiteBase.copy(alpha = 0.8f))
    val WhiteTint90   = PaletteToken(whiteBase.copy(alpha = 0.9f))
    /**
     * Copying with alpha 1.0f gives back the same opacity as the FF in whiteBase's literal, so
     * WhiteTint100 is the same color as whiteBase.
     */
    val WhiteTint100  = PaletteToken(whiteBase.copy(alpha = 1.0f))
}
