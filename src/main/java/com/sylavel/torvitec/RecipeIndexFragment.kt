package com.sylavel.torvitec

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.home2.TrendingViewModel
import app.model.Content
import app.recipe.mapper.AppInfo
import app.recipe.mapper.PreferencesStore
import app.torvitec.index.IndexScreenContainer
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import design.TorviTecTheme
import javax.inject.Inject

/**
 * The "Recipes" tab of the home pager: the recipe index opened on the tab's route. The home bar
 * stays above it, so the index shows no top bar of its own.
 */
class RecipeIndexFragment : Hilt_RecipeIndexFragment() {

    @Inject
    lateinit var fapiRepo: FapiRepo

    @Inject
    lateinit var torviTecAnalytics: TorviTecAnalytics

    private val route: String? get() = arguments?.getString(ROUTE_KEY)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val app = requireActivity().application
        val viewModel = ViewModelProvider(this, factory(app))[TrendingViewModel::class.java]
        // On the activity itself: the index container takes the view's context as its Activity.
        return ComposeView(requireActivity()).apply {
            setContent {
                TorviTecTheme {
                    IndexScreenContainer(
                        // The route picks its gallery from the site map when one has it as its value.
                        content = route?.let { Content(type = ROUTE_CONTENT_TYPE, value = it) },
                        showTopBar = false,
                        onBack = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        onRecipeItemClicked = ::openRecipe,
                        viewModel = viewModel
                    )
                }
            }
        }
    }

    private fun openRecipe(recipeId: String) {
        startActivity(RecipesActivity.recipeIntent(requireContext(), recipeId))
    }

    private fun factory(app: Application) = viewModelFactory {
        initializer {
            TrendingViewModel(fapiRepo, AppInfo(app), PreferencesStore(app), app, route, torviTecAnalytics)
        }
    }

    companion object {
        private const val ROUTE_KEY = "recipe_index_route_key"
        private const val ROUTE_CONTENT_TYPE = "route"

        fun newInstance(route: String?) = RecipeIndexFragment().apply {
            arguments = Bundle().apply { putString(ROUTE_KEY, route) }
        }
    }
}
