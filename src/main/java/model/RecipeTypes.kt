package model

import app.recipe.model.RecipeCard
import app.recipe.model.RecipeContent2

/** A recipe of a batch (by ids) answer: a card. */
typealias BatchRecipes = RecipeCard

/** A recipe of a collection (gallery) answer: a card. */
typealias Gallery = RecipeCard

/** One recipe's whole content, as its detail answer gives it. */
typealias Recipe = RecipeContent2
