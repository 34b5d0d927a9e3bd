package com.nlm.fapi.model.recipe.models

import com.sylavel.api.content.model.NewsStory

/**
 * The body of a recipe detail response: the recipe as a content story, the form the recipe page
 * maps (NewsStory.toRecipeContent).
 */
class RecipeResponse : NewsStory()
