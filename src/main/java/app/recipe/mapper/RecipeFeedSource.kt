package app.recipe.mapper

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The saved recipe ids as PreferencesStore publishes them: one comma-separated string, "" when none
 * are saved.
 */
object RecipeFeedSource {
    val savedRecipeIds = MutableStateFlow("")
}
