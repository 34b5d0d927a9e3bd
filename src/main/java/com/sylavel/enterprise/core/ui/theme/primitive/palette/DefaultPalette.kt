package com.sylavel.enterprise.core.ui.theme.primitive.palette

import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken

/**
 * A hue range: shade 0 is nearly white and each step of ten is darker, down to shade 100.
 */
private fun hueRange(name: String, hue: Float, saturation: Float): ColorRange11 {
    val namespace = "palette.$name"
    fun shade(step: Int) = PaletteToken(
        "$namespace.$step",
        Color.hsl(hue, saturation, 0.97f - 0.085f * (step / 10)),
    )
    return ColorRange11(
        namespace,
        shade(0), shade(10), shade(20), shade(30), shade(40), shade(50),
        shade(60), shade(70), shade(80), shade(90), shade(100),
    )
}

/**
 * A tint range: [base] at an opacity of the shade number over 100, so shade 0 is clear.
 */
private fun tintRange(name: String, base: Color): ColorRange11 {
    val namespace = "palette.$name"
    fun shade(step: Int) = PaletteToken("$namespace.$step", base.copy(alpha = step / 100f))
    return ColorRange11(
        namespace,
        shade(0), shade(10), shade(20), shade(30), shade(40), shade(50),
        shade(60), shade(70), shade(80), shade(90), shade(100),
    )
}

/**
 * The palette every range of [Palette] falls back to.
 */
val defaultPalette: Palette by lazy {
    Palette(
        blue = hueRange("blue", 214f, 0.85f),
        green = hueRange("green", 130f, 0.60f),
        red = hueRange("red", 4f, 0.75f),
        purple = hueRange("purple", 275f, 0.55f),
        grey = hueRange("grey", 220f, 0.06f),
        yellow = hueRange("yellow", 50f, 0.95f),
        amber = hueRange("amber", 36f, 0.95f),
        cyan = hueRange("cyan", 188f, 0.75f),
        pink = hueRange("pink", 330f, 0.70f),
        mauve = hueRange("mauve", 300f, 0.25f),
        indigo = hueRange("indigo", 235f, 0.55f),
        teal = hueRange("teal", 172f, 0.65f),
        lightPurple = hueRange("lightPurple", 265f, 0.80f),
        lightBlue = hueRange("lightBlue", 200f, 0.90f),
        lightGreen = hueRange("lightGreen", 95f, 0.60f),
        blackTint = tintRange("blackTint", Color.Black),
        whiteTint = tintRange("whiteTint", Color.White),
    )
}
