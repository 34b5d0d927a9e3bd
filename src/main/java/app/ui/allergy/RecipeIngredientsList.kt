/*
 * Lays out a recipe's ingredient block: a bold "Ingredients" heading, then each section's optional
 * title and its ingredient rows, then an optional notes sheet, and finally a closing divider whose
 * bottom gap depends on isTablet(). recipeIngredientsList drives this flow and passes each
 * section's index to both recipeSectionTitle and ingredientsList, so only the last section hides
 * its final divider.
 */
package app.ui.allergy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.recipe.mapper.isTablet
import design.ThemeLocals as priroVan
import design.LocalTorviTecPadding as torviTecPadding
import recipe.ui.model.Ingredient
import recipe.ui.model.RecipeSection
import ui.component.HorizontalDivider

@Composable
fun recipeIngredientsList(recipeSections: RecipeSection) {
    val sections = recipeSections.sections
    Column(
        modifier = Modifier.padding(
            horizontal = torviTecPadding.current.recipeDetailPageHorizontalPadding
        )
    ) {
        Text(
            text = "Ingredients",
            modifier = Modifier.padding(bottom = 16.dp),
            color = priroVan.current.textColorDefault,
            fontSize = 24.sp,
            lineHeight = 30.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = priroVan.current.fontFamilyPrimary
        )
        sections?.forEachIndexed { index, section ->
            if (section != null) {
                // A section titled "default" gets no heading, but a null title is not equal to
                // "default", so it gets a heading with an empty string.
                if (section.title != "default") {
                    recipeSectionTitle(
                        section.title ?: "",
                        index
                    )
                }
                // Passing index == lastIndex means only the last section's last ingredient drops
                // its divider, which leaves the closing divider below the column to separate the
                // block from what follows.
                section.ingredients?.let { ingredients ->
                    ingredientsList(ingredients.filterIsInstance<Ingredient?>(), index == sections!!.lastIndex)
                }
            }
        }
        // Only a null or empty note skips the sheet, so a note made only of whitespace still shows
        // it.
        if (recipeSections.note.isNullOrEmpty().not()) {
            notesActionSheet(notes = recipeSections.note ?: "")
        }
    }

    HorizontalDivider(
        modifier = Modifier.padding(
            top = 16.dp,
            bottom = if (isTablet()) 24.dp else 8.dp
        )
    )
}

@Composable
fun recipeSectionTitle(title: String, index: Int) {
    val textStyle = TextStyle(
        color = priroVan.current.sectionTextColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = priroVan.current.fontFamilyPrimary
    )
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        val (topRef, titleRef, bottomRef) = createRefs()

        Text(
            title,
            Modifier.padding(bottom = 16.dp).constrainAs(titleRef) {
                start.linkTo(parent.start)
                top.linkTo(topRef.bottom)
                bottom.linkTo(parent.bottom)
            },
            style = textStyle
        )
    }
}
