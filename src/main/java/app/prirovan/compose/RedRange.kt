/*
 * Builds the red range as a lambda run on a PaletteTokenBuilder, giving opaque tokens for shades
 * 10 to 100 from PaletteShades reds.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10

/**
 * createRange10 later adds shade 0, copied from this range's shade 10.
 */
internal val RedRange: PaletteTokenBuilder.() -> ColorRange10 = {
    val shades = PaletteShades
    ColorRange10(
        tokenPrefix,
        _10 = shade10(shades.red10()),
        _20 = shade20(shades.red20()),
        _30 = shade30(shades.red30()),
        _40 = shade40(shades.red40()),
        _50 = shade50(shades.red50()),
        _60 = shade60(shades.red60()),
        _70 = shade70(shades.red70()),
        _80 = shade80(shades.red70()),
        _90 = shade90(shades.red70()),
        _100 = shade100(shades.red70()),
    )
}
