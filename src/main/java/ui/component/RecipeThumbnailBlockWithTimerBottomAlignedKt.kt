/*
 * Draws a clickable recipe card in a ConstraintLayout: an image pinned top-start, a box over the
 * image's bottom-left corner holding an optional play icon, and a text box to the image's right.
 * Each child is placed by one of this package's constraint lambdas, all measured against imageRef.
 * The text box holds an optional new-recipe label, the title, the rating and a prep/cook time row.
 * On phones the time row sits in the column under the rating. On tablets it leaves the column and
 * is aligned to the bottom of the text box, whose minimum height comes from recipeBlockImageSize.
 */
package ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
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
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.sylavel.torvitec.R
import design.TorviTecColors
import design.ThemeLocals
import util.RecipeLabel
import app.recipe.mapper.buildAnnotatedPrepTime
import app.recipe.mapper.getWidthSizeClass
import app.recipe.mapper.isTablet
import app.recipe.mapper.playVideoIcon
import app.recipe.mapper.recipeBlockImageSize

/**
 * Draws a clock icon and the formatted times only when prepTime + cookTime is positive. For
 * example, 0 and 0 draws nothing, though the empty Row still takes the modifier's padding, while
 * 10 and 0 shows both icon and text.
 */
@Composable
fun PreparationCookTimeRow(
    modifier: Modifier,
    prepTime: Int,
    cookTime: Int,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (prepTime + cookTime > 0) {
            // With a null description, accessibility services skip the icon, and the text beside
            // it carries the information.
            Icon(
                painter = painterResource(id = R.drawable.ic_time),
                contentDescription = null
            )
            // The text takes all width left after the icon and an 8dp gap.
            Text(
                text = buildAnnotatedPrepTime(prepTime, cookTime),
                modifier =
                Modifier
                    .padding(start = 8.dp)
                    .fillMaxWidth(),
                color = TorviTecColors.timeColor(),
                fontSize = ThemeLocals.fontSizes.current.fennoTiaHeaderFontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
                textAlign = TextAlign.Start,
                lineHeight = 15.sp
            )
        }
    }
}

@Composable
fun RecipeThumbnailBlockWithTimerBottomAligned(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    playIconModifier: Modifier = Modifier,
    showPlayIcon: Boolean = true,
    recipeId: String,
    imageUrl: String?,
    showRating: Boolean?,
    title: String?,
    rating: Double?,
    ratingCount: Int?,
    prepTime: Int,
    cookTime: Int,
    onRecipeItemClicked: (String) -> Unit,
) {
    // The click handler sits on the whole layout, so a tap on the image or the text sends the same
    // recipeId.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onRecipeItemClicked(recipeId) }
    ) {
        val (imageRef, timerRef, titleRef) = createRefs()

        // Placeholder and error share one drawable, so a failed load looks the same as a load
        // still in progress.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = imageModifier.constrainAs(imageRef, ParentEdgesConstraint),
            placeholder = painterResource(id = R.drawable.taste_background_temp),
            error = painterResource(id = R.drawable.taste_background_temp),
            contentScale = ContentScale.Crop,
        )
        // The box wraps its content, so with showPlayIcon false it is empty.
        Box(
            modifier =
            Modifier.constrainAs(timerRef, ChainToPrevious(imageRef))
        ) {
            if (showPlayIcon) {
                // The 8dp start and bottom padding insets the icon from the image's bottom-left
                // corner.
                Box(
                    modifier =
                    Modifier
                        .padding(start = 8.dp, bottom = 8.dp)
                        .align(Alignment.BottomStart)
                ) {
                    playVideoIcon(playIconModifier)
                }
            }
        }
        // The minimum height keeps this box at least as tall as the block image size for the
        // current width class, even with short text, so the tablet time row aligned to its bottom
        // lands there.
        Box(
            modifier =
            Modifier
                .defaultMinSize(minHeight = recipeBlockImageSize(getWidthSizeClass()).height)
                .constrainAs(titleRef, ChainBelowPrevious(imageRef))
        ) {
            Column(verticalArrangement = Arrangement.Top) {
                // showRating has three states: only false shows the new-recipe label, while null
                // and true skip it.
                showRating?.let {
                    if (!it) {
                        RecipeLabel(
                            ThemeLocals.current.newRecipeTagTextBg,
                            Modifier.padding(bottom = if (isTablet()) 16.dp else 8.dp)
                        )
                    }
                }
                // A null title shows as empty. The -3dp offset lifts the title unless showRating
                // is false, that is, when no label sits above it. Tablets cap the title at 3
                // lines; elsewhere it is unlimited.
                Text(
                    text = title.orEmpty(),
                    modifier =
                    Modifier
                        .offset(y = if (showRating == false) 0.dp else (-3).dp)
                        .fillMaxWidth(),
                    color = ThemeLocals.current.colorPrimary,
                    fontSize = ThemeLocals.fontSizes.current.recipeTitleFontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = ThemeLocals.current.fontFamilyPrimary,
                    textAlign = TextAlign.Start,
                    maxLines = if (isTablet()) 3 else Int.MAX_VALUE,
                    style = TextStyle(
                        lineHeight = 20.sp,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Proportional,
                            trim = LineHeightStyle.Trim.FirstLineTop
                        )
                    )
                )
                // On tablets the gap above the rating is 16dp; otherwise it is 8dp.
                Rating(
                    modifier = Modifier.padding(top = if (isTablet()) 16.dp else 8.dp),
                    rating = rating,
                    ratingCount = ratingCount
                )
                // Inside this branch isTablet() is false, so the row's top padding resolves to
                // 8dp.
                if (!isTablet()) {
                    PreparationCookTimeRow(modifier = Modifier.padding(top = if (isTablet()) 16.dp else 8.dp), prepTime = prepTime, cookTime = cookTime,)
                }
            }
            // On tablets the row is a child of the Box, not the Column, so BottomStart alignment
            // pins it to the box's bottom edge.
            if (isTablet()) {
                // Here isTablet() is true, so the top padding resolves to 16dp.
                PreparationCookTimeRow(
                    modifier = Modifier
                        .padding(top = if (isTablet()) 16.dp else 8.dp)
                        .align(Alignment.BottomStart),
                    prepTime = prepTime,
                    cookTime = cookTime,
                )
            }
        }
    }
}
