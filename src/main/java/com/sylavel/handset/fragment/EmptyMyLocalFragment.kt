/*
 * Hosts the Compose content from EmptyMyLocalFragmentComposables.previewContent in a ComposeView.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.fragment.EmptyMyLocalFragmentComposables
import app.binding.ComposeItemBinding

class EmptyMyLocalFragment : Fragment() {

    private lateinit var viewBinding: ComposeItemBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a container, so the root gets no layout parameters from a parent.
        viewBinding = ComposeItemBinding.inflate(inflater)
        // The composition is disposed when the fragment's view lifecycle ends, so each recreated
        // view composes again.
        viewBinding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        viewBinding.composeView.setContent {
            EmptyMyLocalFragmentComposables.previewContent()
        }
        return viewBinding.root
    }
}
