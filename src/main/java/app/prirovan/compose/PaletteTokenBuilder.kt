/*
 * Turns colours into PaletteToken values for one group. Each shade function passes a fixed shade
 * key, a colour and an alpha to makeToken. makeToken adds the group prefix to the key and sets the
 * alpha on the colour.
 */
package app.prirovan.compose

import androidx.compose.ui.graphics.Color

import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken

/** Builds palette tokens keyed as "metro.palette.<group>.<shade>". */
internal class PaletteTokenBuilder(group: String) {
    /**
     * Range lambdas read this through their receiver and pass it as the first ColorRange argument.
     */
    val tokenPrefix = "metro.palette.$group"

    private fun makeToken(
        key: String,
        color: Color,
        alpha: Float,
    ): PaletteToken {
        // For example, the group "teal" with the key "40" gives "metro.palette.teal.40".
        val tokenKey = "$tokenPrefix.$key"
        // copy replaces the alpha and does not multiply it, so a colour at alpha 0.5 given alpha 1
        // comes out fully opaque.
        val cc = color.copy(alpha = alpha)
        return PaletteToken(tokenKey, cc)
    }

    /**
     * Unlike the other shades, this one has no default alpha, so every caller must state shade 0's
     * opacity.
     */
    fun shade0(
        color: Color,
        alpha: Float,
    ): PaletteToken =
        makeToken("0", color, alpha)

    /**
     * A default of 1.0 makes solid ranges opaque, while the tint ranges pass values from 0.1 to
     * 1.0.
     */
    fun shade10(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("10", color, alpha)

    fun shade100(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("100", color, alpha)

    fun shade20(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("20", color, alpha)

    fun shade30(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("30", color, alpha)

    fun shade40(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("40", color, alpha)

    fun shade50(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("50", color, alpha)

    fun shade60(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("60", color, alpha)

    fun shade70(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("70", color, alpha)

    fun shade80(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("80", color, alpha)

    fun shade90(
        color: Color,
        alpha: Float = 1.0f,
    ): PaletteToken =
        makeToken("90", color, alpha)

}
