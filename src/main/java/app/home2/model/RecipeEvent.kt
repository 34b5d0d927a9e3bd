/*
 * Sealed, so a when over these three requests needs no else branch.
 */
package app.home2.model

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/** What the recipe web views ask of RecipeWebViewModel. */
sealed interface RecipeEvent {
    /**
     * versionNumber is the only optional field of the request.
     */
    data class ShowWebView(
        val context: Context,
        val recipeId: String,
        val recipeSlug: String,
        val versionNumber: Int?
    ) : RecipeEvent

    /**
     * Carries the activity the login is started from.
     */
    data class Login(val activity: AppCompatActivity) : RecipeEvent

    data object FetchCoralToken : RecipeEvent
}
