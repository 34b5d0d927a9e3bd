/*
 * Builds the typography for the enterprise design-system theme. A font family, a font-size scale
 * and a line-height scale are assembled privately, and typography() passes them to
 * Typography.create. A Sizing value is also exposed in which only marginXLarge is set.
 */
package ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.primitive.font.family.FontFamily
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeight
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSize
import com.sylavel.enterprise.core.ui.theme.primitive.font.weight.FontWeight
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.taldatia.prirovan.R

/**
 * Every Sizing parameter other than marginXLarge keeps Sizing's own default.
 */
val sizing = Sizing(
    marginXLarge = 8.dp,
)

/**
 * The primary and secondary families are built from the same two Source Sans Pro files, each
 * registered with FontWeight40.
 */
private val fontFamily: FontFamily = run {
    val sourceSansProRegular = Font(
        R.font.source_sans_pro_regular,
        FontWeight.FontWeight40
    )
    val sourceSansProSemiBold = Font(
        R.font.source_sans_pro_semi_bold,
        FontWeight.FontWeight40
    )
    FontFamily(
        primary = ComposeFontFamily(sourceSansProRegular, sourceSansProSemiBold),
        secondary = ComposeFontFamily(
            Font(R.font.source_sans_pro_regular, FontWeight.FontWeight40),
            Font(R.font.source_sans_pro_semi_bold, FontWeight.FontWeight40)
        )
    )
}

/**
 * Sizes step down from 120.sp for the largest header to 12.sp for the smallest text.
 */
private val fontSize: FontSize = FontSize(
    largeHeaderFontSize = 120.sp,
    mediumHeaderFontSize = 104.sp,
    smallHeaderFontSize = 44.sp,
    extraLargeTitleFontSize = 40.sp,
    largeTitleFontSize = 36.sp,
    normalTitleFontSize = 32.sp,
    smallTitleFontSize = 28.sp,
    extraLargeFontSize = 24.sp,
    largeFontSize = 20.sp,
    normalFontSize = 18.sp,
    smallFontSize = 16.sp,
    xSmallFontSize = 14.sp,
    xxSmallFontSize = 12.sp
)

/**
 * Line heights step down from 76.sp for headers to 16.sp for assistive text.
 */
private val lineHeight: LineHeight = LineHeight(
    headerLineHeight = 76.sp,
    titleExtraLineHeight = 56.sp,
    titleXLargeLineHeight = 48.sp,
    titleLargeLineHeight = 44.sp,
    titleNormalLineHeight = 40.sp,
    titleSmallLineHeight = 36.sp,
    headlineXLargeLineHeight = 32.sp,
    headlineXSmallLineHeight = 28.sp,
    bodyTextLargeLineHeight = 24.sp,
    captionTextLineHeight = 20.sp,
    assistiveTextLineHeight = 16.sp
)


/**
 * Calls Typography.create on every call, using the three private values above.
 */
fun typography(): Typography = Typography.create(
    fontSize = fontSize,
    lineHeight = lineHeight,
    fontFamily = fontFamily
)
