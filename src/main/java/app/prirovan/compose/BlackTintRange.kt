/*
 * Builds the black tint range as a lambda run on a PaletteTokenBuilder. It makes eleven tokens
 * from one black color, and only their alpha changes, rising from 0 to 1 in steps of 0.1.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange11

/**
 * createRange11 runs this with the group "blackTint", so shade 50 becomes the key
 * "metro.palette.blackTint.50" with black at alpha 0.5.
 */
internal val BlackTintRange: PaletteTokenBuilder.() -> ColorRange11 = {
    val shades = PaletteShades
    ColorRange11(
        tokenPrefix,
        _0 = shade0(shades.black(), 0f),
        _10 = shade10(shades.black(), 0.10f),
        _20 = shade20(shades.black(), 0.20f),
        _30 = shade30(shades.black(), 0.30f),
        _40 = shade40(shades.black(), 0.40f),
        _50 = shade50(shades.black(), 0.50f),
        _60 = shade60(shades.black(), 0.60f),
        _70 = shade70(shades.black(), 0.70f),
        _80 = shade80(shades.black(), 0.80f),
        _90 = shade90(shades.black(), 0.90f),
        _100 = shade100(shades.black(), 1.00f),
    )
}
