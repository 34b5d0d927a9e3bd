/*
 * Builds the purple range as a lambda run on a PaletteTokenBuilder, turning PaletteShades purples
 * into opaque tokens for shades 10 to 100.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10

/**
 * There is no shade 0 here, and createRange10 derives it from shade 10.
 */
internal val PurpleRange: PaletteTokenBuilder.() -> ColorRange10 = {
    val shades = PaletteShades
    ColorRange10(
        tokenPrefix,
        _10 = shade10(shades.purple10()),
        _20 = shade20(shades.purple20()),
        _30 = shade30(shades.purple30()),
        _40 = shade40(shades.purple40()),
        _50 = shade50(shades.purple50()),
        _60 = shade60(shades.purple60()),
        _70 = shade70(shades.purple70()),
        _80 = shade80(shades.purple70()),
        _90 = shade90(shades.purple70()),
        _100 = shade100(shades.purple70()),
    )
}
