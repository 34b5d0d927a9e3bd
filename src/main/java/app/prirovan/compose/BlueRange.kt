/*
 * Builds the blue range as a lambda run on a PaletteTokenBuilder, mapping shades 10 to 100 onto
 * blue10 to blue100 at full opacity.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10

/**
 * Each shadeN call keeps its default alpha of 1.0, and createRange10 adds the missing shade 0.
 */
internal val BlueRange: PaletteTokenBuilder.() -> ColorRange10 = {
    val shades = PaletteShades
    ColorRange10(
        tokenPrefix,
        _10 = shade10(shades.blue10()),
        _20 = shade20(shades.blue20()),
        _30 = shade30(shades.blue30()),
        _40 = shade40(shades.blue40()),
        _50 = shade50(shades.blue50()),
        _60 = shade60(shades.blue60()),
        _70 = shade70(shades.blue70()),
        _80 = shade80(shades.blue80()),
        _90 = shade90(shades.blue90()),
        _100 = shade100(shades.blue100()),
    )
}
