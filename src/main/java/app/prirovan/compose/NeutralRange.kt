package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10

/**
 * Builds the neutral range as a lambda run on a PaletteTokenBuilder, giving shades 10 to 100 from
 * neutral10 to neutral100 at full opacity. It has no shade 0, and createRange10 adds that token.
 */
internal val NeutralRange: PaletteTokenBuilder.() -> ColorRange10 = {
    val shades = PaletteShades
    ColorRange10(
        tokenPrefix,
        _10 = shade10(shades.neutral10()),
        _20 = shade20(shades.neutral20()),
        _30 = shade30(shades.neutral30()),
        _40 = shade40(shades.neutral40()),
        _50 = shade50(shades.neutral50()),
        _60 = shade60(shades.neutral60()),
        _70 = shade70(shades.neutral70()),
        _80 = shade80(shades.neutral80()),
        _90 = shade90(shades.neutral90()),
        _100 = shade100(shades.neutral100()),
    )
}
