/*
 * Shared helpers for recipe screens turn prep and cook minutes into short display text, format and
 * join plain values, save a bitmap to the app cache, style the status bar, and pick sizes and
 * paddings for the current layout. The composable helpers read string resources and the theme
 * locals, so they must be called during composition; the plain functions can run anywhere.
 * buildAnnotatedPrepTime depends on formatDuration ending each non-empty result with a space,
 * which separates the figure from the label that follows it. Most size helpers give Compact and
 * unrecognised width classes the phone value, and give Medium and Expanded a tablet value that
 * often depends on isLargeTablet.
 */
package app.recipe.mapper

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.WindowManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import app.logging2.Logger2
import com.sylavel.torvitec.R
import design.ThemeLocals as LocalTasteTypography
import design.LocalTorviTecFontSizes as LocalTorviTecDimens
import androidx.compose.ui.graphics.Color.Companion.White
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.NumberFormat

@Composable
fun buildAnnotatedPrepTime(prepTimeMin: Int?, cookTimeMin: Int?): String {
    // The prep part comes first and the cook part second. For prep 90 and cook 20 the text is "1h
    // 30m ", the preparation string, a space, the circle point, a space, "20m " and the cook
    // string. A cook time of 0 still adds the space after the prep label but drops the point.
    val cookTimeText = buildAnnotatedString {
        // A null or non-positive prep time adds nothing, so the text starts with the cook part. If
        // neither time is positive, the result is an empty string.
        if (prepTimeMin != null) {
            if (prepTimeMin > 0) {
                append(formatDuration(prepTimeMin))
                append(stringResource(id = R.string.preparation))
                if (cookTimeMin != null) {
                    // A space follows the prep time when a cook time is given,
                    // and the small circle point only when that cook time is positive
                    append(" ")
                    if (cookTimeMin > 0) {
                        append(stringResource(id = R.string.small_circle_point))
                    }
                }
                append(" ")
            }
        }

        if (cookTimeMin != null) {
            if (cookTimeMin > 0) {
                append(formatDuration(cookTimeMin))
                append(stringResource(id = R.string.cook))
            }
        }
    }
    // Only the plain text is returned. No span styles are applied, so nothing is lost by
    // converting to String.
    return cookTimeText.toString()
}

/**
 * The minutes are split into whole hours and the remainder, and every non-empty result ends with a
 * space. For example, 90 gives "1h 30m ", 120 gives "2h " and 45 gives "45m ". Zero or negative
 * input gives "".
 */
fun formatDuration(intValue: Int): String {
    val sb = StringBuilder()
    if (intValue > 0) {
        val hours = intValue / 60 // hours
        val minutes = intValue % 60 // minutes
        if (hours > 0) {
            sb.append(hours)
            sb.append("h")
            if(minutes > 0) {
                sb.append(" ")
                sb.append(minutes)
                sb.append("m")
                sb.append(" ")
            } else {
                sb.append(" ")
            }
        } else {
            sb.append(intValue)
            sb.append("m")
            sb.append(" ")
        }
    }
    return sb.toString()
}

fun formatNumber(number: Int): String {
    var formatted = ""
    try {
        // This uses the default locale's grouping, so 1234567 gives "1,234,567" in an English
        // locale. If formatting throws, the function returns an empty string.
        formatted = NumberFormat.getInstance().format(number)
    } catch (e: Exception) {
        Logger2.verbose("Number format exception", e.printStackTrace())
    }
    return formatted
}

// Helper function to filter, substring, and join paths
 fun filterAndJoinPaths(paths: List<String?>?, prefix: String): String {
    // Only non-null paths that start with prefix are kept, each cut to the part after its first
    // slash. For prefix "img" and paths "img/a.png", null, "vid/b" and "img/c/d", the result is
    // "a.png,c/d". A matching path with no slash is kept whole, because substringAfter returns the
    // original string when the delimiter is missing.
    val stringBuilder = StringBuilder()
    paths?.forEach { path ->
        if (path != null && path.startsWith(prefix)) {
            stringBuilder.append(path.substringAfter("/")).append(",")
        }
    }
    // This drops the trailing comma added after the last match. A null list or a list with no
    // matches gives "".
    return if (stringBuilder.isNotEmpty()) stringBuilder.deleteCharAt(stringBuilder.lastIndex).toString() else stringBuilder.toString()
}

fun saveBitmapToCache(context: Context, bitmap: Bitmap) {
    try {
        // The bitmap is written to cacheDir/images/image.png. The directory is created first,
        // because FileOutputStream cannot create missing parent folders.
        val cachePath = File(context.cacheDir, "images")
        cachePath.mkdirs() // Don't forget to make the directory
        val stream = FileOutputStream("$cachePath/image.png") // Overwrites this image every time
        // PNG is lossless, so the quality value of 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        stream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

@Composable
fun playVideoIcon(modifier: Modifier = Modifier) {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Image(
        modifier = modifier,
        painter = painterResource(
            id = R.drawable.ic_media_play,
        ), contentDescription = null
    )
}

@Composable
fun recipeNewTagText(color: Color, modifier: Modifier = Modifier){
    // The label is white text on a background of the given colour, with 2dp rounded corners. Its
    // font size and family come from the theme locals.
    Text(
        text = stringResource(id = R.string.recipe_tag_new),
        modifier = modifier
            .background(color, shape = RoundedCornerShape(2.dp))
            .padding(start = 4.dp, end = 4.dp),
        color = White,
       fontSize = LocalTorviTecDimens.current.cookTimeFontSize,
        fontWeight = FontWeight.SemiBold,
        fontFamily = LocalTasteTypography.current.fontFamilySecondaryRegular)
}

@Composable
fun buildAnnotatedHeaderTitle(): AnnotatedString {
    // The first word is bold and the second normal, both in the primary font. The text ends with a
    // space after the second word.
    return buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold,
                fontFamily = LocalTasteTypography.current.fontFamilyPrimary
            )
        ) {
            append(stringResource(id = R.string.recipe))
        }
        append(" ")
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Normal,
                fontFamily = LocalTasteTypography.current.fontFamilyPrimary
            )
        ) {
            append(stringResource(id = R.string.by))
        }
        append(" ")
    }
}

fun getBrightcovePlayerLabel(provider: String): String {
    // Only "brightcove_vertical" maps to the vertical label. Any other provider value, including
    // an empty one, gets the default label.
    return when (provider) {
        "brightcove_vertical" -> "examplemedia brightcove video player - vertical"
        else -> "examplemedia brightcove video player"
    }
}

fun applyStatusBarStyle(activity: Activity, isDeveloperEpisodesScreen : Boolean) {
    // The episodes branch draws content behind a transparent status bar, and setting
    // isAppearanceLightStatusBars to false gives light icons. The other branch keeps content below
    // an opaque white bar with dark icons.
    if (isDeveloperEpisodesScreen) {
        // for developer episodes screen
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)

        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor = Color.Transparent.toArgb()

        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars =
            false
    } else {
        // For non-episode screens
        WindowCompat.setDecorFitsSystemWindows(activity.window, true)

        // Set background color for the status bars
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // FLAG_LAYOUT_NO_LIMITS is cleared in case it is set on this window, since that flag would
        // let content extend past the white bar.
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        activity.window.statusBarColor = White.toArgb()

        // Set the status bar icons to dark color or light color
        WindowCompat.getInsetsController(activity.window,
            activity.window.decorView).isAppearanceLightStatusBars = true
    }
}

/**
 * The style is bold, start-aligned text in the theme's primary font and default text colour. Size
 * and line height come from the caller.
 */
@Composable
fun styleTextTitle(fontSize: TextUnit, lineHeight: TextUnit) = TextStyle(
    color = LocalTasteTypography.current.textColorDefault,
    fontSize = fontSize,
    fontWeight = FontWeight.Bold,
    fontFamily = LocalTasteTypography.current.fontFamilyPrimary,
    textAlign = TextAlign.Start,
    lineHeight = lineHeight
)

fun joinTagsLowercase(tags: List<String>?): String {
    // Null or empty input gives "". For example, tags "Vegan" and "Quick" give "vegan,quick".
    return if (tags.isNullOrEmpty()) "" else tags.joinToString(",").lowercase()
}

@Composable
fun recipeBlockImageSize(windowSizeClass: WindowSizeClass) =
    when (windowSizeClass.widthSizeClass) {
        // Both sizes keep a 4:3 ratio: 128x96 on phones and 228x171 on Medium and Expanded widths.
        WindowWidthSizeClass.Compact -> DpSize(128.dp, 96.dp)
        WindowWidthSizeClass.Medium,
        WindowWidthSizeClass.Expanded -> DpSize(228.dp, 171.dp)
        else -> DpSize(
            width = 128.dp,
            height = 96.dp
        )
    }

@Composable
fun screenHorizontalPadding(windowSizeClass: WindowSizeClass, isLargeTablet : Boolean ): Dp {
    return when (windowSizeClass.widthSizeClass) {
        // The 212dp padding applies only to large tablets at Medium or Expanded width. Other
        // tablets get 32dp.
        WindowWidthSizeClass.Compact -> 16.dp
        WindowWidthSizeClass.Medium,
        WindowWidthSizeClass.Expanded -> if(isLargeTablet) 212.dp else 32.dp
        else -> 16.dp
    }
}

@Composable
fun screenDeliciousPadding(windowSizeClass: WindowSizeClass, isLargeTablet : Boolean ) =
    when (windowSizeClass.widthSizeClass) {
        // The padding grows to 32dp only for a large tablet at Medium or Expanded width. Every
        // other case gets 16dp.
        WindowWidthSizeClass.Compact -> 16.dp
        WindowWidthSizeClass.Medium,
        WindowWidthSizeClass.Expanded -> if(isLargeTablet) 32.dp else 16.dp
        else -> 16.dp
    }

@Composable
fun getRecipeCarouselImageHeight(windowSizeClass: WindowSizeClass, isLargeTablet : Boolean ) =
    when (windowSizeClass.widthSizeClass) {
        // Unlike the padding helpers, any width class other than Compact gets a tablet value here,
        // including unrecognised ones. The card width and height helpers below follow the same
        // rule.
        WindowWidthSizeClass.Compact -> 123.dp
        else -> if(isLargeTablet) 163.dp else 144.dp
    }

@Composable
fun getRecipeCarouselCardWidth(windowSizeClass: WindowSizeClass, isLargeTablet : Boolean ) =
    when (windowSizeClass.widthSizeClass) {
        WindowWidthSizeClass.Compact -> 165.dp
        else -> if(isLargeTablet) 218.dp else 192.dp
    }

@Composable
fun getRecipeCarouselCardHeight(windowSizeClass: WindowSizeClass, isLargeTablet : Boolean ) =
    when (windowSizeClass.widthSizeClass) {
        // On a large tablet the card is 323dp tall, a little less than the 327dp used on other
        // tablets.
        WindowWidthSizeClass.Compact -> 295.dp
        else -> if(isLargeTablet) 323.dp else 327.dp
    }

/**
 * This helper checks isTablet() instead of a width class, and isLargeTablet only matters when
 * isTablet() is true. Non-tablets always get 12dp.
 */
@Composable
fun getLozengesHorizontalPadding(isLargeTablet : Boolean ) =
    if(isTablet())
       (if(isLargeTablet) 20.dp else 15.dp)
    else
      12.dp

@Composable
fun getIndexScreenHorizontalPaddingTablet(windowSizeClass: WindowSizeClass, isLargeTablet: Boolean): Dp {
    return when (windowSizeClass.widthSizeClass) {
        // Compact widths get 32dp here, the same value as a tablet that is not large, rather than
        // the 16dp phone padding used elsewhere.
        WindowWidthSizeClass.Compact -> 32.dp
        WindowWidthSizeClass.Medium,
        WindowWidthSizeClass.Expanded -> if (isLargeTablet) 64.dp else 32.dp
        else -> 32.dp
    }
}
