/*
 * Draws a horizontal strip of recipe facts: prep time, cook time, and a serving or yield count,
 * each as a bold label over a value. TitleScreen decides which facts appear, and CookingInfoItem
 * lays out a single label and value pair. A thin vertical rule from CookInfoDivider separates
 * neighbouring facts. Colours and font families come from ThemeLocals.current, and font sizes come
 * from ThemeLocals.fontSizes.current.
 */
package ui.recipe.topsection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.TorviTecColors
import design.ThemeLocals

/**
 * Only the prep, cook and serving parameters affect the output. A fact appears when its string is
 * non-null and non-empty, and a serving value of "0" is also hidden. If all three are missing, the
 * outer Row stays empty but still keeps its 16dp top and bottom padding.
 */
@Composable
fun TitleScreen(
    modifier: Modifier = Modifier,
    starCount: Int = 5,
    title: String? = null,
    rating: Double? = null,
    reviewCount: Int? = null,
    prepTime: String? = null,
    cookTime: String? = null,
    servingOrMakingValue: String? = null,
    servingOrMakingLabel: String,
    openReviewScreen: () -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The visible facts are centred as a group across the full width, and each sits in its own
        // Row with 24dp of leading padding.
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 16.dp)
                .fillMaxWidth()
        ) {

            if (prepTime != null && prepTime.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(start = 24.dp)
                ) {
                    CookingInfoItem(
                        title = "Prep",
                        subtitle = prepTime,
                        titleColor = ThemeLocals.current.textColorSecondary,
                        subtitleColor = ThemeLocals.current.textColorDefault
                    )

                    // A divider follows Prep only when a later fact will actually show. For
                    // example, with prepTime "10 min", cookTime "" and servingOrMakingValue "4",
                    // the strip reads Prep, a divider, then servings. If servingOrMakingValue were
                    // "0" instead, Prep would stand alone with no trailing divider.
                    if ((cookTime != null && cookTime.isNotEmpty()) || (servingOrMakingValue != null && servingOrMakingValue.isNotEmpty() && servingOrMakingValue != "0")) {
                        CookInfoDivider()
                    }
                }
            }

            if (cookTime != null && cookTime.isNotEmpty()) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(start = 24.dp)
                ) {
                    CookingInfoItem(
                        title = "Cook",
                        subtitle = cookTime,
                        titleColor = ThemeLocals.current.textColorSecondary,
                        subtitleColor = ThemeLocals.current.textColorDefault
                    )

                    // This repeats the visibility check from the serving block below, so Cook
                    // never ends with a dangling divider.
                    if (servingOrMakingValue != null && servingOrMakingValue.isNotEmpty() && servingOrMakingValue != "0") {
                        CookInfoDivider()
                    }
                }
            }

            // The caller supplies the heading through servingOrMakingLabel, so the same slot can
            // show either a serving or a making count.
            if (servingOrMakingValue != null && servingOrMakingValue.isNotEmpty() && servingOrMakingValue != "0") {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(start = 24.dp)
                ) {
                    CookingInfoItem(
                        title = servingOrMakingLabel,
                        subtitle = servingOrMakingValue,
                        titleColor = ThemeLocals.current.textColorSecondary,
                        subtitleColor = ThemeLocals.current.textColorDefault
                    )
                }
            }
        }
    }
}

/**
 * The 38dp height roughly matches the two 20sp-line-height texts of an item, and the 24dp start
 * padding matches the gap before the next item.
 */
@Composable
private fun CookInfoDivider() {
    Divider(
        modifier = Modifier
            .padding(start = 24.dp)
            .height(38.dp)
            .width(1.dp),
        color = TorviTecColors.dividerColor
    )
}

@Composable
fun CookingInfoItem(
    title: String,
    subtitle: String?,
    titleColor: Color,
    subtitleColor: Color,
) {
    // An item draws nothing at all when the subtitle is null or empty, so callers may pass a blank
    // value without any extra check.
    if (subtitle != null && subtitle.isNotEmpty()) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {

            // Both texts share the recipe cook-info font size and a 20sp line height. Weight and
            // font family are what set the heading apart from the value.
            Text(
                text = title, fontSize = ThemeLocals.fontSizes.current.recipeCookInfoTimeFontSize,
                fontWeight = FontWeight.Bold,
                fontFamily = ThemeLocals.current.fontFamilyPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                color = titleColor
            )

            Text(
                text = subtitle,
                fontSize = ThemeLocals.fontSizes.current.recipeCookInfoTimeFontSize,
                fontWeight = FontWeight.Normal,
                fontFamily = ThemeLocals.current.fontFamilySecondaryRegular,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                color = subtitleColor
            )
        }
    }
}
