/*
 * Builds a font family from two bundled font resources and a Material 3 Typography whose listed
 * styles all use it. Sizes, line heights and spacing come from the shared constant objects, and
 * LegacyTheme hands this typography to MaterialTheme.
 */
package com.sylavel.enterprise.core.ui.theme.theme.legacy

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.sylavel.enterprise.core.ui.theme.R

/**
 * Compose picks a face by the requested weight, so Normal maps to the regular file and Bold to the
 * bold file.
 */
val SourceSansPro = FontFamily(
    Font(
        resId = R.font.source_sans_pro_regular,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.source_sans_pro_bold,
        weight = FontWeight.Bold
    )
)

/**
 * Styles not passed, such as bodySmall, keep the Material 3 defaults.
 */
val typography = Typography(
    headlineLarge = TextStyle(
        fontFamily = SourceSansPro,
        fontWeight = FontWeight.Black,
        fontSize = FontSize.S_32,
        lineHeight = LineHeight.S_32,
        letterSpacing = LetterSpaces.S_0_64
    ),
    titleSmall = TextStyle(
        fontFamily = SourceSansPro,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize.S_16
    ),
    titleMedium = TextStyle(
        fontFamily = SourceSansPro,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize.S_24,
        lineHeight = LineHeight.S_27
    ),
    labelMedium = TextStyle(
        fontFamily = SourceSansPro,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize.S_14
    ),
    labelSmall = TextStyle(
        fontFamily = SourceSansPro,
        fontWeight = FontWeight.Normal,
        fontSize = FontSize.S_14
    ),
    bodyLarge = TextStyle(
        fontFamily = SourceSansPro,
        fontWeight = FontWeight.Bold,
        fontSize = FontSize.S_16
    ),
    bodyMedium = TextStyle(
        fontFamily = SourceSansPro,
        fontWeight = FontWeight.Normal,
        fontSize = FontSize.S_16
    )
)
