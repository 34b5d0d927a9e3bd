/*
 * Sealed and Serializable root: subclasses must share this package and module, so a when over it
 * can be exhaustive.
 */
package recipe.ui.model

import java.io.Serializable

sealed class RecipeUiModel : Serializable
