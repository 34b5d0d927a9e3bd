/*
 * Draws a clickable recipe card from nullable recipe fields: an image with an optional play-icon
 * overlay, an optional tag, the title, a star-rating row and a time row. RecipeHeroBlock stacks
 * these pieces and hands the rating row to Rating. Rating draws nothing when there is no positive
 * rating. Missing inputs hide their section or fall back to an empty string or placeholder rather
 * than failing. Colours and fonts are read at composition from ThemeLocals and TorviTecColors.
 */
package ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.sylavel.torvitec.R
import app.recipe.mapper.buildAnnotatedPrepTime
import app.recipe.mapper.playVideoIcon
import app.recipe.mapper.recipeNewTagText
import design.TorviTecColors
import design.ThemeLocals

@Composable
fun Rating(modifier: Modifier = Modifier, rating: Double?, ratingCount: Int?) {
    // A null, zero or negative rating returns before anything is emitted, so no row and no
    // modifier padding take up space. For example, 0.0 hides the row and 4.5 shows it.
    if (rating == null || rating <= 0.0) {
        return
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RatingBar(
            modifier = Modifier.padding(top = 1.dp),
            rating = rating,
        )

        // The Double's default toString is shown unrounded, so 4.0 displays as "4.0" and 4.25 as
        // "4.25".
        Text(
            text = rating.toString(),
            modifier =
            Modifier
                .wrapContentWidth()
                .padding(start = 8.dp),
            color = ThemeLocals.current.getTextColorDefault(),
            fontSize = ThemeLocals.fontSizes.current.ratingCountFontSize,
            fontWeight = FontWeight.Bold,
            fontFamily = ThemeLocals.current.fontFamilySecondary,
            textAlign = TextAlign.Start,
            lineHeight = 15.sp,
        )

        // Calling toString on a null Int? yields "null", so a missing count gives empty text and
        // 128 gives "(128)". A non-null Int never stringifies to "null", so the check only matches
        // the null case.
        val ratingText = if (ratingCount.toString().equals("null", ignoreCase = true)) "" else "($ratingCount)"

        // fillMaxWidth lets the count take the rest of the row after the bar and the number, which
        // wrap their content.
        Text(
            text = ratingText,
            modifier =
            Modifier
                .fillMaxWidth()
                .padding(start = 4.dp),
            color = ThemeLocals.current.getTextColorSecondary(),
            fontSize = ThemeLocals.fontSizes.current.ratingCountFontSize,
            fontWeight = FontWeight.Normal,
            fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
            textAlign = TextAlign.Start,
            lineHeight = 15.sp,
        )
    }
}

/**
 * recipeId is not displayed; it is only passed back through onRecipeItemClicked when the card is
 * tapped.
 */
@Composable
fun RecipeHeroBlock(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    videoIconModifier: Modifier = Modifier,
    showPlayIcon: Boolean = false,
    recipeId: String,
    imageUrl: String?,
    isNew: Boolean?,
    title: String?,
    titleStyle: TextStyle = TextStyle(),
    rating: Double?,
    ratingCount: Int?,
    prepTime: Int?,
    cookTime: Int?,
    onRecipeItemClicked: (String) -> Unit,
    largeTopPadding: Boolean = false,
) {
    Box(
        modifier =
        modifier.clickable {
            onRecipeItemClicked(recipeId)
        },
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // The same drawable serves as the placeholder while loading and as the error image
                // on failure. Crop fills whatever bounds imageModifier sets, trimming the
                // overflow.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = imageModifier,
                    placeholder = painterResource(R.drawable.taste_background_temp),
                    error = painterResource(R.drawable.taste_background_temp),
                    contentScale = ContentScale.Crop,
                )

                // The icon Box is declared after the image in the same Box, so it draws on top. It
                // is pinned bottom-start with a 16dp inset from the image edges.
                if (showPlayIcon) {
                    Box(
                        modifier =
                        Modifier
                            .padding(start = 16.dp, bottom = 16.dp)
                            .align(Alignment.BottomStart),
                    ) {
                        playVideoIcon(videoIconModifier)
                    }
                }
            }

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (isNew != null) {
                    if (!isNew) {
                        val tagBackgroundColor =
                            TorviTecColors.newRecipeTagColor()
                        recipeNewTagText(
                            tagBackgroundColor,
                            modifier =
                            Modifier.padding(top = 16.dp),
                        )
                    }
                }

                // A null title becomes an empty string, so the Text and its 8dp top padding still
                // take up layout space.
                Text(
                    text = title ?: "",
                    modifier =
                    Modifier
                        .padding(top = 8.dp)
                        .fillMaxWidth(),
                    style = titleStyle,
                )

                // Rating handles its own hiding, so no check is needed here; its 8dp padding
                // disappears along with it.
                Rating(
                    modifier = Modifier.padding(top = 8.dp),
                    rating = rating,
                    ratingCount = ratingCount,
                )

                // Null times count as 0, so the row shows when their sum is positive. For example,
                // prepTime 10 and cookTime null gives 10 and shows the row, while both null or
                // both 0 hides it.
                if ((prepTime ?: 0) + (cookTime ?: 0) > 0) {
                    // largeTopPadding only chooses between 16dp and 8dp above the time row.
                    Row(
                        Modifier.padding(top = if (largeTopPadding) 16.dp else 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            painterResource(R.drawable.ic_time),
                            null,
                        )

                        Text(
                            text = buildAnnotatedPrepTime(prepTime, cookTime),
                            modifier =
                            Modifier
                                .padding(start = 8.dp)
                                .fillMaxWidth(),
                            color = TorviTecColors.getPrepTimeColor(),
                            fontSize = ThemeLocals.fontSizes.current.fennoTiaHeaderFontSize,
                            fontWeight = FontWeight.Normal,
                            fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
                            textAlign = TextAlign.Start,
                            lineHeight = 15.sp,
                        )
                    }
                }
            }
        }
    }
}
