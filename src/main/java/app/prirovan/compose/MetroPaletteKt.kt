/*
 * Assembles the module's Palette. Each colour family runs its range lambda on a new
 * PaletteTokenBuilder named by its group string. Ten-shade ranges are widened to eleven by adding
 * a shade 0 token, and eleven-shade ranges pass through as built.
 */
package app.prirovan.compose

import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange10
import com.sylavel.enterprise.core.ui.theme.primitive.palette.ColorRange11
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette

/**
 * The group string sets the token keys, not the Palette parameter name, so grey keys read
 * "metro.palette.neutral.*" and amber keys read "metro.palette.orange.*".
 */
val palette: Palette = Palette(
    blue = createRange10("blue", BlueRange),
    green = createRange10("green", GreenRange),
    red = createRange10("red", RedRange),
    purple = createRange10("purple", PurpleRange),
    grey = createRange10("neutral", NeutralRange),
    amber = createRange10("orange", OrangeRange),
    pink = createRange10("pink", PinkRange),
    teal = createRange10("teal", TealRange),
    blackTint = createRange11("blackTint", BlackTintRange),
    whiteTint = createRange11("whiteTint", WhiteTintRange),
)

private fun createRange10(
    name: String,
    builder: PaletteTokenBuilder.() -> ColorRange10,
): ColorRange11 {
    val tokens = PaletteTokenBuilder(name)
    // The same builder then makes shade 0, so that key shares the range's prefix, and its alpha is
    // set to 1 whatever alpha color10 has.
    val range = tokens.builder()
    // Palette ranges have eleven shades; a ten-shade range repeats its lightest shade (10) as 0.
    return ColorRange11(
        range.namespace,
        tokens.shade0(range.color10.value, 1f),
        range.color10, range.color20, range.color30, range.color40, range.color50,
        range.color60, range.color70, range.color80, range.color90, range.color100,
    )
}

private fun createRange11(
    name: String,
    builder: PaletteTokenBuilder.() -> ColorRange11,
): ColorRange11 {
    // Eleven-shade ranges already hold shade 0, so the lambda's result is returned unchanged.
    return PaletteTokenBuilder(name).builder()
}
