/*
 * Builds the white tint range as a lambda run on a PaletteTokenBuilder. It makes eleven tokens
 * from one white color, and only their alpha changes, rising from 0 to 1 in steps of 0.1.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange11

/**
 * createRange11 runs this with the group "whiteTint", so shade 30 becomes the key
 * "metro.palette.whiteTint.30" with white at alpha 0.3.
 */
internal val WhiteTintRange: PaletteTokenBuilder.() -> ColorRange11 = {
    val shades = PaletteShades
    ColorRange11(
        tokenPrefix,
        _0 = shade0(shades.white(), 0f),
        _10 = shade10(shades.white(), 0.10f),
        _20 = shade20(shades.white(), 0.20f),
        _30 = shade30(shades.white(), 0.30f),
        _40 = shade40(shades.white(), 0.40f),
        _50 = shade50(shades.white(), 0.50f),
        _60 = shade60(shades.white(), 0.60f),
        _70 = shade70(shades.white(), 0.70f),
        _80 = shade80(shades.white(), 0.80f),
        _90 = shade90(shades.white(), 0.90f),
        _100 = shade100(shades.white(), 1.00f),
    )
}
