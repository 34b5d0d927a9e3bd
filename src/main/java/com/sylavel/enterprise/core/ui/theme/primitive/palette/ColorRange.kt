/*
 * Two holders of palette shades under one namespace string: ColorRange11 runs from shade 0 to 100
 * in steps of ten, and ColorRange10 runs from 10 to 100. Each stores the tokens it is given, in
 * constructor order, and exposes them as read-only fields.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.palette

import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Namespace

/**
 * One colour range of a palette: eleven shades, from 0 (lightest, or clear for a tint) to 100.
 */
class ColorRange11(
    override val namespace: String,
    _0: PaletteToken,
    _10: PaletteToken,
    _20: PaletteToken,
    _30: PaletteToken,
    _40: PaletteToken,
    _50: PaletteToken,
    _60: PaletteToken,
    _70: PaletteToken,
    _80: PaletteToken,
    _90: PaletteToken,
    _100: PaletteToken,
) : Namespace {
    /**
     * Constructor arguments are not properties, so these fields are the only way to read a shade;
     * the argument order maps straight onto the names, _0 to color0 and so on.
     */
    val color0: PaletteToken = _0
    val color10: PaletteToken = _10
    val color20: PaletteToken = _20
    val color30: PaletteToken = _30
    val color40: PaletteToken = _40
    val color50: PaletteToken = _50
    val color60: PaletteToken = _60
    val color70: PaletteToken = _70
    val color80: PaletteToken = _80
    val color90: PaletteToken = _90
    val color100: PaletteToken = _100
}

/**
 * A colour range of ten shades, 10 to 100.
 */
class ColorRange10(
    override val namespace: String,
    _10: PaletteToken,
    _20: PaletteToken,
    _30: PaletteToken,
    _40: PaletteToken,
    _50: PaletteToken,
    _60: PaletteToken,
    _70: PaletteToken,
    _80: PaletteToken,
    _90: PaletteToken,
    _100: PaletteToken,
) : Namespace {
    /**
     * There is no color0 here: the lightest shade a caller can read is color10.
     */
    val color10: PaletteToken = _10
    val color20: PaletteToken = _20
    val color30: PaletteToken = _30
    val color40: PaletteToken = _40
    val color50: PaletteToken = _50
    val color60: PaletteToken = _60
    val color70: PaletteToken = _70
    val color80: PaletteToken = _80
    val color90: PaletteToken = _90
    val color100: PaletteToken = _100
}
