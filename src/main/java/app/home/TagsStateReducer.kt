/*
 * Builds a fresh UI state from two shared string references with loading off, an empty header and
 * browse shown.
 */
package app.home

import com.sylavel.handset.ui.states.HomeView.UIState
import kotlin.jvm.internal.Ref

internal class TagsStateReducer(
    private val response: Ref.ObjectRef<String>,
    private val tag: Ref.ObjectRef<String>
) : (UIState) -> UIState {
    /**
     * The incoming state is ignored, and both refs are read only when the reducer runs, so writes
     * made before then are seen.
     */
    override fun invoke(s: UIState): UIState =
        UIState(
            isLoading = false,
            header = emptyList(),
            showBrowse = true,
            response = response.element,
            tag = tag.element
        )
}
