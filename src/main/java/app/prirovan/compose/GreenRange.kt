/*
 * Builds the green range as a lambda run on a PaletteTokenBuilder with the prefix
 * "metro.palette.green", turning PaletteShades greens into ten opaque tokens.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10

/**
 * Only shades 10 to 100 are made here, and createRange10 later derives shade 0 from shade 10.
 */
internal val GreenRange: PaletteTokenBuilder.() -> ColorRange10 = {
    val shades = PaletteShades
    ColorRange10(
        tokenPrefix,
        _10 = shade10(shades.green10()),
        _20 = shade20(shades.green20()),
        _30 = shade30(shades.green30()),
        _40 = shade40(shades.green40()),
        _50 = shade50(shades.green50()),
        _60 = shade60(shades.green60()),
        _70 = shade70(shades.green70()),
        _80 = shade80(shades.green70()),
        _90 = shade90(shades.green70()),
        _100 = shade100(shades.green70()),
    )
}
