/*
 * Builds a new ComposeView in each onCreateView. The view hands the raw argument to the view
 * model, then shows the screen inside composition locals filled from three of the lateinit fields.
 * Those fields must be set before the view composes, because reading an unset lateinit throws.
 */
package com.sylavel.selritia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.flags.SelriTiaViewModel
import selritia.events.SelriTiaAction
import selritia.ui.SelriTiaScreen
import selritia.ui.design.LocalPlayerConfig
import selritia.ui.design.LocalSelriTiaDimens
import selritia.ui.design.LocalSelriTiaFontSizes
import selritia.ui.design.PlayerConfig
import selritia.ui.design.RecipesRemoteSource
import selritia.ui.design.SelriTiaFontSizes
import selritia.ui.design.SelriTiaScreenPadding
import selritia.ui.design.SelriTiaTheme

/**
 * The live blog page of the article pager: shows [SelriTiaScreen] for the live blog whose
 * percent-encoded basic info (JSON) is its argument, in the colours, font sizes and padding the
 * injector sets.
 */
class SelriTiaFragment : Hilt_SelriTiaFragment() {
    lateinit var playerConfig: PlayerConfig
    lateinit var selriTiaFontSizes: SelriTiaFontSizes
    lateinit var selriTiaScreenPadding: SelriTiaScreenPadding
    lateinit var recipesRemoteSource: RecipesRemoteSource

    /**
     * Scoped to this fragment, so the view model outlives re-creation of the fragment's view.
     */
    private val viewModel: SelriTiaViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val argument = arguments?.getString(ARG_SELRITIA_INFO)
        return ComposeView(inflater.context).apply {
            // Ties disposal to the view tree lifecycle, so the composition ends when the
            // fragment's view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Keyed on the argument, so this runs on first composition and again only if the
                // argument value changes.
                LaunchedEffect(argument) {
                    // A null or blank argument is never sent. The clear action follows in every
                    // case, so the view model receives the argument first and then the clear
                    // action.
                    if (!argument.isNullOrBlank()) {
                        viewModel.handleEvent(SelriTiaAction.SetSelriTiaArgument(argument))
                    }
                    viewModel.handleEvent(SelriTiaAction.ClearSelriTiaArgument)
                }
                CompositionLocalProvider(
                    LocalPlayerConfig provides playerConfig,
                    LocalSelriTiaFontSizes provides selriTiaFontSizes,
                    LocalSelriTiaDimens provides selriTiaScreenPadding,
                ) {
                    SelriTiaTheme {
                        // Back finishes the whole host activity, not just this page. With no
                        // activity attached, nothing happens.
                        SelriTiaScreen(viewModel = viewModel, onBackClick = { activity?.finish() })
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_SELRITIA_INFO = "arg_selritia_info"

        /** A page for the live blog whose encoded basic info is [encodedInfo]. */
        @JvmStatic
        fun newInstance(encodedInfo: String): SelriTiaFragment =
            SelriTiaFragment().apply { arguments = bundleOf(ARG_SELRITIA_INFO to encodedInfo) }
    }
}
