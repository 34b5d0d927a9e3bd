/*
 * Draws a fixed-width recipe card for a vertical list: a cropped image with an optional play icon,
 * a title, and a footer with the rating and total time. The card is an outer Box with two layers.
 * The first is a Column holding the image and the title. The second is a footer Column pinned to
 * the bottom-left that is drawn over the first. Tapping anywhere on the card passes recipeId to
 * onClick, and each footer row shows up only when its data is usable.
 */
package ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.recipe.mapper.buildAnnotatedPrepTime
import app.recipe.mapper.isTablet
import app.recipe.mapper.playVideoIcon
import app.recipe.mapper.recipeNewTagText
import coil.compose.AsyncImage
import com.sylavel.torvitec.R
import design.TorviTecColors
import design.ThemeLocals as TorviTecThemes

@Composable
fun RecipeVerticalBlock(
    modifier: Modifier = Modifier,
    recipeId: String,
    imageUrl: String?,
    isNew: Boolean?,
    title: String?,
    rating: Double?,
    ratingCount: Int?,
    prepTime: Int?,
    cookTime: Int?,
    width: Dp,
    minHeight: Dp,
    height: Dp,
    showPlayIcon: Boolean = true,
    maxLines: Int? = 3,
    onClick: ((String) -> Unit)? = null
) {
    // One shape value is shared by the Card so its 8dp rounded corners match everywhere the card
    // is drawn.
    val shape = RoundedCornerShape(8.dp)
    // The card width is fixed by width, while heightIn only sets a minimum, so a long title or the
    // footer can make the card taller than minHeight.
    Card(
        modifier = Modifier
            .clickable {
                // The click handler is always attached, even when onClick is null; a tap then does
                // nothing instead of failing.
                onClick?.invoke(recipeId)
            }
            .padding(start = 2.dp)
            .width(width = width)
            .heightIn(min = minHeight),
        shape = shape,
        elevation = 6.dp,
        backgroundColor = TorviTecThemes.current.getBackgroundColor()
    ) {
        // Two children are stacked in this Box: the image-and-title column, and the footer column
        // that is aligned to BottomStart on top of it.
        Box(contentAlignment = Alignment.TopStart) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Box {
                    // The same drawable serves as placeholder and error image, so a null URL or a
                    // failed load leaves the same background in place. Crop fills the whole width
                    // by height area without distorting the picture.
                    AsyncImage(imageUrl,
                        modifier = Modifier
                            .width(width = width)
                            .height(height = height),
                        placeholder = painterResource(R.drawable.taste_background_temp),
                        contentDescription = null,
                        error = painterResource(R.drawable.taste_background_temp),
                        contentScale = ContentScale.Crop,
                    )
                    // The icon sits in the bottom-left corner of the image, inset 16dp on tablets
                    // and 8dp otherwise.
                    if (showPlayIcon) {
                        Box(
                            modifier = Modifier
                                .padding(
                                    start = if (isTablet()) 16.dp else 8.dp,
                                    bottom = if (isTablet()) 16.dp else 8.dp
                                )
                                .align(alignment = Alignment.BottomStart)
                        ) {
                            // The caller's modifier is passed to the play icon here rather than to
                            // the Card.
                            playVideoIcon(modifier)
                        }
                    }
                }
                Column(
                    modifier = Modifier.padding(all = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    if (isNew != null && !isNew) {
                        recipeNewTagText(color = TorviTecColors.newTagColor())
                        Spacer(modifier = Modifier.padding(bottom = 4.dp))
                    }
                    // The 55dp bottom padding keeps room under the title for the footer column,
                    // which is drawn over this area. Without it, the rating and time rows could
                    // cover the last lines of the title.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 55.dp),
                        text = title ?: "",
                        fontSize = TorviTecThemes.fontSizes.current.recipeTitleFontSize,
                        color = TorviTecThemes.current.getTextColorDefault(),
                        fontFamily = TorviTecThemes.current.fontFamilyPrimary,
                        lineHeight = if (isTablet()) 23.sp else 20.sp,
                        maxLines = maxLines ?: Int.MAX_VALUE,
                        overflow = TextOverflow.Ellipsis,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start
                    )
                }
            }
            // The footer is aligned to the card's bottom edge, so its position follows the card's
            // final height rather than the title's length.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .align(alignment = Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The whole rating group is skipped for a null rating or one of zero or less.
                    // For example, a rating of 4.5 draws the bar, then "4.5" from toString(), then
                    // the count.
                    if (rating != null && rating > 0.0) {
                        RatingBar(
                            modifier = Modifier.padding(top = 1.dp),
                            rating = rating,
                        )
                        Text(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 8.dp),
                            text = rating.toString(),
                            color = TorviTecThemes.current.getTextColorDefault(),
                            fontSize = TorviTecThemes.fontSizes.current.ratingCountFontSize,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = TorviTecThemes.current.fontFamilySecondary,
                            textAlign = TextAlign.Start,
                            lineHeight = 15.sp
                        )
                        // In a string template a null Int becomes "null", and that is the case the
                        // check looks for. For example, a ratingCount of 12 gives "(12)", while
                        // null gives an empty string.
                        Text(
                            modifier = Modifier
                                .wrapContentWidth()
                                .padding(start = 4.dp),
                            // A missing count is left out instead of showing "(null)"
                            text = if (!"$ratingCount"
                                    .equals("null", ignoreCase = true)
                            ) "($ratingCount)" else "",
                            color = TorviTecThemes.current.getTextColorSecondary(),
                            fontSize = TorviTecThemes.fontSizes.current.ratingCountFontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = TorviTecThemes.current.fontFamilySecondary,
                            textAlign = TextAlign.Start,
                            lineHeight = 15.sp
                        )
                    }
                }
                // The padding stays even when the row is empty, so the card keeps at least 24dp of
                // footer height below the rating row.
                Row(
                    modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null time counts as 0, so the row shows when the sum is positive. For
                    // example, a null prepTime with a cookTime of 15 gives 15 and shows the row. A
                    // prepTime of 10 with a cookTime of -10 gives 0 and hides it.
                    if ((prepTime ?: 0) + (cookTime ?: 0) > 0) {
                        Icon(
                            painterResource(R.drawable.ic_time),
                            contentDescription = null,
                            tint = TorviTecThemes.current.getImageTintColor()
                        )
                        // buildAnnotatedPrepTime receives the raw, possibly null values rather
                        // than the sum, so it sees each part on its own.
                        Text(
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .fillMaxWidth(),
                            text = buildAnnotatedPrepTime(
                                prepTimeMin = prepTime, cookTimeMin = cookTime
                            ),
                            color = TorviTecThemes.current.getTextColorSecondary(),
                            fontSize = TorviTecThemes.fontSizes.current.cookTimeFontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = TorviTecThemes.current.fontFamilySecondary,
                            textAlign = TextAlign.Start,
                            lineHeight = 15.sp
                        )
                    }
                }
            }
        }
    }
}
