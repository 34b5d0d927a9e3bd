/*
 * Builds a recipe's method section: a bold heading, then for each step a numbered label, the
 * step's HTML body with an optional image, and a divider. Steps come from the model's methodSteps.
 * Images are looked up by the 1-based step number used as a string key. RecipeMethodStep receives
 * the timer callback unchanged.
 */
package app.recipe.methods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.recipe.mapper.formatRecipeText
import ui.component.HorizontalDivider
import com.sylavel.torvitec.R
import design.LocalTorviTecPadding
import design.ThemeLocals
import recipe.ui.model.RecipeMethodsSectionModel

@Composable
fun RecipeMethodList(
    recipeMethodsStep: RecipeMethodsSectionModel,
    onTimerClick: (RecipeMethodsSectionModel.RecipeMethodsStep?) -> Unit
) {
    val paddingValues = LocalTorviTecPadding.current
    val theme = ThemeLocals.current
    Column(
        modifier = Modifier
            .padding(horizontal = paddingValues.recipeDetailPageHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text =  stringResource(R.string.method),
            color = theme.textColorDefault,
            fontSize = 24.sp,
            fontFamily = theme.fontFamilyPrimary,
            fontWeight = FontWeight.Bold,
            lineHeight = 30.sp
        )

        //STEP NUMBER AND STEP DESCRIPTION
        recipeMethodsStep.methodSteps?.forEachIndexed { index, step ->
            val stepNumber = index + 1
            // The label is drawn before the type check below. A non-String step therefore still
            // shows "Step N" but has no body or divider, and it still counts toward numbering.
            StepStyling(stepNumber, index)
            // Only String entries are formatted; any other entry type yields null.
            val stepDescription = (step as? String)?.let { formatRecipeText(it) }
            if (stepDescription != null) {
                // Pipes in the formatted text become a comma and a space, so "salt|pepper" shows
                // as "salt, pepper". The third step reads mediaItems key "3", and a missing map or
                // key passes null.
                RecipeMethodStep(
                    htmlText = stepDescription.replace("|", ", "),
                    mediaItem = recipeMethodsStep.mediaItems?.get(stepNumber.toString()),
                    leadImageUrl = recipeMethodsStep.leadImageUrl,
                    modifier = Modifier.padding(bottom = 0.dp),
                    onTimerClick
                )

                // Every rendered step gets a divider, the last one included.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                )

            }

        }

    }
}

@Composable
fun StepStyling(stepNumber: Int, index: Int) {
    // Only the first label (index 0) gets 8dp of top padding to separate it from the heading.
    // Later labels sit below a divider that already carries 16dp of bottom padding.
    Text(
        text = "Step $stepNumber",
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = if (index == 0) 8.dp else 0.dp,
                end = 16.dp,
                bottom = 16.dp
            )
            .wrapContentSize(),
        color = ThemeLocals.current.textColorDefault,
        fontSize = 18.sp,
        fontFamily = ThemeLocals.current.fontFamilyPrimary,
        fontWeight = FontWeight.Bold,
        lineHeight = 23.sp
    )

}
