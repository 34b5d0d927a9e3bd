/*
 * Builds the teal range as a lambda run on a PaletteTokenBuilder, giving opaque tokens for shades
 * 10 to 100 from PaletteShades teals.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10

/**
 * createRange10 later adds shade 0, copied from this range's shade 10.
 */
internal val TealRange: PaletteTokenBuilder.() -> ColorRange10 = {
    val shades = PaletteShades
    ColorRange10(
        tokenPrefix,
        _10 = shade10(shades.teal10()),
        _20 = shade20(shades.teal20()),
        _30 = shade30(shades.teal30()),
        _40 = shade40(shades.teal40()),
        _50 = shade50(shades.teal50()),
        _60 = shade60(shades.teal60()),
        _70 = shade70(shades.teal70()),
        _80 = shade80(shades.teal70()),
        _90 = shade90(shades.teal70()),
        _100 = shade100(shades.teal70()),
    )
}
