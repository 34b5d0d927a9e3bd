/*
 * Builds the orange range as a lambda run on a PaletteTokenBuilder, turning PaletteShades oranges
 * into opaque tokens for shades 10 to 100.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10

/**
 * The palette registers this range under "orange", and createRange10 derives its shade 0.
 */
internal val OrangeRange: PaletteTokenBuilder.() -> ColorRange10 = {
    val shades = PaletteShades
    ColorRange10(
        tokenPrefix,
        _10 = shade10(shades.orange10()),
        _20 = shade20(shades.orange20()),
        _30 = shade30(shades.orange30()),
        _40 = shade40(shades.orange40()),
        _50 = shade50(shades.orange50()),
        _60 = shade60(shades.orange60()),
        _70 = shade70(shades.orange70()),
        _80 = shade80(shades.orange70()),
        _90 = shade90(shades.orange70()),
        _100 = shade100(shades.orange70()),
    )
}
