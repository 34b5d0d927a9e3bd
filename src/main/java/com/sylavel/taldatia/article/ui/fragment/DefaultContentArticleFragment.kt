/*
 * Hosts a Compose UI inside a Fragment. A caller first passes setContent a factory that maps the
 * fragment's arguments Bundle to a composable. onCreateView then builds a ComposeView whose
 * content calls that factory with the current arguments and renders the result.
 */
package com.sylavel.taldatia.article.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

class DefaultContentArticleFragment: Fragment() {

    private var content: ((Bundle?) -> (@Composable () -> Unit))? = null

    /**
     * Returns the same fragment so creation and configuration can be chained in one expression.
     */
    fun setContent(content: (Bundle?) -> (@Composable () -> Unit)): DefaultContentArticleFragment {
        this.content = content
        return this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // If setContent was never called, the ComposeView composes nothing.
                content?.let { it(arguments)() }
            }
        }
    }

}
