/*
 * Renders a clickable recipe summary as a row: a cropped remote image, with an optional play-icon
 * overlay, sits beside a text column of tag, title, rating and a time line. Every field except
 * recipeId is nullable. A null title becomes empty text, and missing times hide the time row. A
 * tap anywhere in the block reports recipeId through onRecipeItemClicked, and the composable holds
 * no state of its own.
 */
package ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sylavel.torvitec.R
import design.TorviTecColors
import design.ThemeLocals
import coil.compose.AsyncImage
import app.recipe.mapper.buildAnnotatedPrepTime
import app.recipe.mapper.playVideoIcon
import app.recipe.mapper.recipeNewTagText

/*
 * The RecipeThumbnailBlock Composable displays a recipe summary.
 * It includes:
 *  - image with an optional play icon overlay
 *  - new tag
 *  - title
 *  - rating
 *  - prep/cook time label
 */
@Composable
fun RecipeThumbnailBlock(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    playIconModifier: Modifier = Modifier,
    showPlayIcon: Boolean = true,
    recipeId: String,
    imageUrl: String?,
    isNewRecipe: Boolean?,
    title: String?,
    rating: Double?,
    ratingCount: Int?,
    prepTime: Int?,
    cookTime: Int?,
    onRecipeItemClicked: (String) -> Unit
) {

    // The click handler sits on the outermost Box, so taps on the image, title, rating or time all
    // report the same recipeId.
    Box(modifier = modifier
        .clickable {
            onRecipeItemClicked(recipeId)
        }) {

        Row {
            Box() {

                // Coil loads imageUrl asynchronously. The same drawable is shown while loading and
                // when the load fails, so the image slot is never left blank. ContentScale.Crop
                // fills the bounds set by imageModifier and trims any overflow instead of
                // letterboxing.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = imageModifier,
                    placeholder = painterResource(id = R.drawable.taste_background_temp),
                    error = painterResource(id = R.drawable.taste_background_temp),
                    contentScale = ContentScale.Crop
                )

                // The icon Box is a later child of the same Box as the image, so it is drawn on
                // top of it, aligned to the bottom-left corner with an 8 dp inset on both sides.
                if (showPlayIcon){
                    Box(
                        modifier = Modifier
                            .padding(start = 8.dp, bottom = 8.dp)
                            .align(Alignment.BottomStart)
                    ) {
                        playVideoIcon(
                            modifier = playIconModifier
                        )
                    }
                }
            }

            // The 16 dp start padding separates the text column from the image.
            Column(modifier = Modifier.padding(start = 16.dp)) {
                isNewRecipe?.let {
                    if (!isNewRecipe) {
                        recipeNewTagText(
                            color = TorviTecColors.yellow,
                            modifier = Modifier.padding(bottom = 8.dp),
                        )
                    }
                }
                // Turning a null title into an empty string keeps the Text in the column rather
                // than dropping it. The style turns off font padding and centres a fixed 20 sp
                // line height, so the -3 dp offset below moves the title by a predictable amount.
                Text(
                    text = title ?: "",
                    // Pull the title up slightly unless the tag is shown above it
                    modifier = Modifier
                        .offset(y = if (isNewRecipe != null && !isNewRecipe) 0.dp else (-3).dp)
                        .fillMaxWidth(),
                    color = ThemeLocals.current.textColorDefault,
                    fontSize = ThemeLocals.fontSizes.current.recipeTitleFontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeLocals.current.fontFamilyPrimary,
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        lineHeight = 20.sp,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.None
                        )
                    )
                )
                // Rating gets the nullable values unchanged, so how a missing rating or count is
                // shown depends on Rating.
                Rating(
                    modifier = Modifier.padding(top = 4.dp),
                    rating = rating,
                    ratingCount = ratingCount
                )

                // A null time counts as zero, so the row appears only when the sum is positive.
                // For example, prep 10 and cook null gives 10, which shows the row, while both
                // null or both 0 gives 0 and hides it.
                val isTimeDataAvailable = (prepTime ?: 0) + (cookTime ?: 0) > 0

                if (isTimeDataAvailable) {
                    Row(modifier = Modifier.padding(top = 8.dp)) {
                        // A null contentDescription marks the clock icon as decorative, so
                        // accessibility services skip it.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_time),
                            contentDescription = null,
                        )
                        // buildAnnotatedPrepTime receives the original nullable values, not the
                        // zero-defaulted ones used in the check above.
                        Text(
                            text = buildAnnotatedPrepTime(prepTime, cookTime),
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .fillMaxWidth(),
                            color = TorviTecColors.grey,
                            fontSize = ThemeLocals.fontSizes.current.cookTimeFontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
                            textAlign = TextAlign.Start,
                            lineHeight = 15.sp
                        )
                    }
                }
            }
        }
    }
}
