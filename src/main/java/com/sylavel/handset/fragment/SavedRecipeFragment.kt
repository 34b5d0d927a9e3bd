/*
 * Builds the screen in Compose rather than from a layout: onCreateView returns a ComposeView that
 * shows RecipeList inside the injected TorviTecPriroVan value, TorviTecTheme and a Surface. Hilt
 * fills both injected fields when the fragment attaches, before the view is built, and recipe taps
 * are handed to the Communicator with the fragment's context.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.fennotia.RecipeList
import com.sylavel.torvitec.interfaces.Communicator
import dagger.hilt.android.AndroidEntryPoint
import design.TorviTecPriroVan
import design.ThemeLocals
import design.TorviTecTheme
import javax.inject.Inject

/**
 * A fragment that hosts the [RecipeList] composable and lists the saved recipes.
 */

@AndroidEntryPoint
class SavedRecipeFragment : Hilt_SavedRecipeFragment() {


    @Inject
    lateinit var torviTecPriroVan: TorviTecPriroVan

    /**
     * Only read inside the click callback, so it is first touched when the user selects a recipe.
     */
    @Inject
    lateinit var communicator: Communicator


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {

        return ComposeView(requireContext()).apply {
            setContent {
                // Everything below, including TorviTecTheme, can read the injected token through
                // ThemeLocals.
                CompositionLocalProvider(
                    ThemeLocals provides torviTecPriroVan

                ) {
                    TorviTecTheme() {
                        Surface {
                            // The id and ref from RecipeList pass through unchanged;
                            // requireContext runs at tap time and throws if the fragment has
                            // detached.
                            RecipeList(
                                onRecipeClick = { id, ref ->
                                    communicator.navigateToRecipePageFromSavedRecipe(
                                        requireContext(),
                                        id, ref
                                    )

                                }
                            )
                        }
                    }
                }
            }
        }

    }

}
