package com.sylavel.enterprise.core.ui.theme.foundation.color

/**
 * Which set of colour tokens the theme provides.
 */
enum class ColorMode {
    LIGHT,
    DARK,
}
