/*
 * Defines the app's font families and a Material 3 Typography that maps ten text roles onto them.
 * Headline roles use the bold Charter family. Body, label and title roles use Source Sans Pro.
 * Sizes and line heights come from the lettered TextSizes and LineHeights helpers, so changing a
 * letter there changes every role that uses it. Roles not set in textStyles keep Material's
 * default styles.
 */
package ui.theme

import android.graphics.Typeface
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.sylavel.taldatia.prirovan.R
import ui.theme.fontsize.TextSizes
import ui.theme.lineheight.LineHeights

/**
 * Only bold and roman faces exist, so Compose picks the closer of these two for any other
 * requested weight.
 */
val charterFamily =
    FontFamily(
        Font(R.font.charter_bold, FontWeight.Bold),
        Font(R.font.charter_roman, FontWeight.Normal),
    )
/**
 * titleMedium asks for SemiBold, so it uses the semi-bold file; the other Source Sans Pro roles
 * use the regular file.
 */
val sourceSansProFamily =
    FontFamily(
        Font(R.font.source_sans_pro_regular, FontWeight.Normal),
        Font(R.font.source_sans_pro_semi_bold, FontWeight.SemiBold),
    )
/**
 * Roboto with a single regular face.
 */
val robotoFamily =
    FontFamily(Font(R.font.roboto_regular, FontWeight.Normal))
/**
 * Wraps a system typeface looked up by name instead of a bundled resource. Its look depends on the
 * fonts installed on the device. It is created with the bold style.
 */
val sansSerifCondensedFamily =
    FontFamily(
        Typeface
            .create("sans-serif-condensed", Typeface.BOLD)
    )

/**
 * Sizes and line heights are chosen by letter. bodyLarge uses size E with line height F, and
 * bodyMedium uses D with E, so body text gets one step more leading than its size letter.
 * headlineSmall and labelLarge share size C but differ in family, weight and line height.
 */
val textStyles =
    Typography(
        headlineLarge =
            TextStyle(
                fontFamily = charterFamily,
                fontSize = TextSizes.sizeG(),
                fontWeight = FontWeight.Bold,
                lineHeight = LineHeights.lineHeightG(),
            ),
        headlineMedium =
            TextStyle(
                fontFamily = charterFamily,
                fontSize = TextSizes.sizeF(),
                fontWeight = FontWeight.Bold,
                lineHeight = LineHeights.lineHeightF(),
            ),
        headlineSmall =
            TextStyle(
                fontFamily = charterFamily,
                fontSize = TextSizes.sizeC(),
                fontWeight = FontWeight.Bold,
                lineHeight = LineHeights.lineHeightC(),
            ),
        bodyLarge =
            TextStyle(
                fontFamily = sourceSansProFamily,
                fontSize = TextSizes.sizeE(),
                fontWeight = FontWeight.Normal,
                lineHeight = LineHeights.lineHeightF(),
            ),
        bodyMedium =
            TextStyle(
                fontFamily = sourceSansProFamily,
                fontSize = TextSizes.sizeD(),
                fontWeight = FontWeight.Normal,
                lineHeight = LineHeights.lineHeightE(),
            ),
        bodySmall =
            TextStyle(
                fontFamily = sourceSansProFamily,
                fontSize = TextSizes.sizeB(),
                fontWeight = FontWeight.Normal,
                lineHeight = LineHeights.lineHeightB(),
            ),
        labelLarge =
            TextStyle(
                fontFamily = sourceSansProFamily,
                fontSize = TextSizes.sizeC(),
                fontWeight = FontWeight.Normal,
                lineHeight = LineHeights.lineHeightD(),
            ),
        labelMedium =
            TextStyle(
                fontFamily = sourceSansProFamily,
                fontSize = TextSizes.sizeB(),
                fontWeight = FontWeight.Normal,
                lineHeight = LineHeights.lineHeightB(),
            ),
        labelSmall =
            TextStyle(
                fontFamily = sourceSansProFamily,
                fontSize = TextSizes.sizeA(),
                fontWeight = FontWeight.Normal,
                lineHeight = LineHeights.lineHeightA(),
            ),
        titleMedium =
            TextStyle(
                fontFamily = sourceSansProFamily,
                fontSize = TextSizes.sizeF(),
                fontWeight = FontWeight.SemiBold,
                lineHeight = LineHeights.lineHeightB(),
            ),
    )
