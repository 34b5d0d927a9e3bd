/*
 * Renders each non-null ingredient name as a themed text row, followed by a divider with 16 dp of
 * space above and below, and skips null entries without drawing any placeholder.
 */
package app.ui.allergy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import design.ThemeLocals as priroVan
import recipe.ui.model.Ingredient
import ui.component.HorizontalDivider

@Composable
fun ingredientsList(ingredients: List<Ingredient?>, hideLastDivider: Boolean = false) {
    // The index counts every entry in the list, nulls included, so when the last entry is null no
    // ingredient hides its divider: with [a, null] and hideLastDivider true, a still gets one.
    ingredients.forEachIndexed { index, ingredient ->
        if (ingredient != null) {
            Column {
                Text(
                    text = ingredient.name ?: "",
                    color = priroVan.current.getTextColorSecondaryVariant(),
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = priroVan.current.fontFamilySecondaryRegular
                )
                // The divider after the last ingredient is optional
                if (index != ingredients.lastIndex || !hideLastDivider) {
                    HorizontalDivider(modifier = Modifier.padding(top = 16.dp, bottom = 16.dp))
                }
            }
        }
    }
}
