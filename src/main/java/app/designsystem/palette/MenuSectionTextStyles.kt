package app.designsystem.palette

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.sylavel.prirovan.R

/**
 * Text styles of the menu's sections (saved articles, recently viewed). (MenuSectionTextStyles.java
 * beside it is this object read back from its compiled form, which Java can't build: it stays out
 * of the build.)
 */
object MenuSectionTextStyles {
    private val charterFontFamily = FontFamily(Font(R.font.charter))
    private val sourceSansProFontFamily = FontFamily(Font(R.font.source_sans_pro_regular))

    /** The section's title; its colour follows [GenericColor.followingTextColor]. */
    val menuSectionTitleTextStyle: TextStyle
        @Composable get() = TextStyle(
            color = GenericColor.followingTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = charterFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = 20.sp
        )

    /** The label of the pill beside the title ("view all" / "save a story"). */
    val menuSectionPillActionTextStyle: TextStyle
        @Composable get() = TextStyle(
            color = GenericColor.followingPillTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = sourceSansProFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )

    /** An article's title in the section; follows the system's dark setting. */
    val menuSectionArticleTitleTextStyle: TextStyle
        @Composable get() = TextStyle(
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = charterFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = 18.sp
        )

    /** An article's kicker in the section; one colour in both themes ([GenericColor.emptyMessageTextColor]). */
    val menuSectionKickerTextStyle: TextStyle
        @Composable get() = TextStyle(
            color = GenericColor.emptyMessageTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = sourceSansProFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = 17.sp
        )

    /** An article's category, stand-first, comment count and date in the section. */
    val menuSectionCategoryTextStyle: TextStyle
        @Composable get() = TextStyle(
            color = GenericColor.emptyMessageTextColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = sourceSansProFontFamily,
            textAlign = TextAlign.Start,
            lineHeight = 18.sp
        )
}
