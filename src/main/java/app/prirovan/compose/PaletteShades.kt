/*
 * Gives raw colour shades as functions: white, black, and numbered ramps of red, blue, green,
 * neutral, orange, pink, purple and teal. Each call builds its Color from a literal, and nothing
 * is stored between calls. The object is internal, so only code in the same module can build
 * palette ranges from it.
 */
package app.prirovan.compose

import androidx.compose.ui.graphics.Color

/**
 * Raw shades behind the metro palette ranges (BlueRange, RedRange...). The ramps run from a light 10
 * to a dark 70 (blue and neutral run on to 100); they follow the enterprise primitive
 * ramps, with orange, pink, purple and teal taken from the amber, fabulous, showbiz and health ramps.
 */
internal object PaletteShades {
    fun white() = Color(0xFFFFFFFF)

    fun black() = Color(0xFF000000)

    /**
     * Within a ramp the number rises as the shade darkens: red10 (0xFFFBF2F0) is near white and
     * red70 (0xFFB21400) is the deepest red.
     */
    fun red10() = Color(0xFFFBF2F0)
    fun red20() = Color(0xFFF2D7D3)
    fun red30() = Color(0xFFE7B3AC)
    fun red40() = Color(0xFFDD938A)
    fun red50() = Color(0xFFD37367)
    fun red60() = Color(0xFFD04837)
    fun red70() = Color(0xFFB21400)

    /**
     * Only blue and neutral run past 70. Blue ends at blue100, 0xFF001A36, which is near black.
     */
    fun blue10() = Color(0xFFEBF5FF)
    fun blue20() = Color(0xFFC3E0FF)
    fun blue30() = Color(0xFF8DC3FF)
    fun blue40() = Color(0xFF5BA9FF)
    fun blue50() = Color(0xFF268EFF)
    fun blue60() = Color(0xFF0072EE)
    fun blue70() = Color(0xFF0056B4)
    fun blue80() = Color(0xFF003E81)
    fun blue90() = Color(0xFF003064)
    fun blue100() = Color(0xFF001A36)

    fun green10() = Color(0xFFDCFCDC)
    fun green20() = Color(0xFF89F489)
    fun green30() = Color(0xFF00DE00)
    fun green40() = Color(0xFF00C100)
    fun green50() = Color(0xFF00A500)
    fun green60() = Color(0xFF008A00)
    fun green70() = Color(0xFF006800)

    fun neutral10() = Color(0xFFF3F3F3)
    fun neutral20() = Color(0xFFDCDDDD)
    fun neutral30() = Color(0xFFBEBFBF)
    fun neutral40() = Color(0xFFA5A6A6)
    fun neutral50() = Color(0xFF8D8E8E)
    fun neutral60() = Color(0xFF757777)
    fun neutral70() = Color(0xFF585959)
    fun neutral80() = Color(0xFF3E3F3F)
    fun neutral90() = Color(0xFF222526)
    fun neutral100() = Color(0xFF191A1A)

    /**
     * In the orange ramp, from orange50 (0xFFFF9900) to orange70 (0xFFFF8200) the red channel
     * stays at FF and only green falls. Those last steps therefore shift hue toward red more than
     * they darken.
     */
    fun orange10() = Color(0xFFFFEECF)
    fun orange20() = Color(0xFFFFDB9D)
    fun orange30() = Color(0xFFFFC058)
    fun orange40() = Color(0xFFFFAD2C)
    fun orange50() = Color(0xFFFF9900)
    fun orange60() = Color(0xFFFF8F00)
    fun orange70() = Color(0xFFFF8200)

    fun pink10() = Color(0xFFFFF0F6)
    fun pink20() = Color(0xFFFFD0E3)
    fun pink30() = Color(0xFFFFA3C8)
    fun pink40() = Color(0xFFFF79AF)
    fun pink50() = Color(0xFFFF418D)
    fun pink60() = Color(0xFFEA005E)
    fun pink70() = Color(0xFFB30047)

    fun purple10() = Color(0xFFF6F2F9)
    fun purple20() = Color(0xFFE3D9EE)
    fun purple30() = Color(0xFFCCB7DF)
    fun purple40() = Color(0xFFB89AD2)
    fun purple50() = Color(0xFFA37EC6)
    fun purple60() = Color(0xFF8A69A9)
    fun purple70() = Color(0xFF694D82)

    fun teal10() = Color(0xFFC9FEF4)
    fun teal20() = Color(0xFF5CF3DD)
    fun teal30() = Color(0xFF00D6C0)
    fun teal40() = Color(0xFF00BAA7)
    fun teal50() = Color(0xFF00A08F)
    fun teal60() = Color(0xFF008577)
    fun teal70() = Color(0xFF006559)
}
