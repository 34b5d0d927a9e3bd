/*
 * Builds the pink range as a lambda run on a PaletteTokenBuilder, giving opaque tokens for shades
 * 10 to 100 from PaletteShades pinks.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10

/**
 * createRange10 later adds shade 0, copied from this range's shade 10.
 */
internal val PinkRange: PaletteTokenBuilder.() -> ColorRange10 = {
    val shades = PaletteShades
    ColorRange10(
        tokenPrefix,
        _10 = shade10(shades.pink10()),
        _20 = shade20(shades.pink20()),
        _30 = shade30(shades.pink30()),
        _40 = shade40(shades.pink40()),
        _50 = shade50(shades.pink50()),
        _60 = shade60(shades.pink60()),
        _70 = shade70(shades.pink70()),
        _80 = shade80(shades.pink70()),
        _90 = shade90(shades.pink70()),
        _100 = shade100(shades.pink70()),
    )
}
