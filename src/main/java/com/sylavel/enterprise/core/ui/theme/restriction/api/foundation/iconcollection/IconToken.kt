/*
 * Wraps a namespaced icon style and resolves it, during composition, into filled or outline
 * IconTokenState variants whose namespaces carry a suffix.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection

import androidx.compose.runtime.Composable
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.BaseIconStyle
import com.sylavel.enterprise.core.ui.theme.restriction.api.token.Token

data class IconToken(
    override val namespace: String,
    override val value: BaseIconStyle
) : Token<BaseIconStyle> {
    /**
     * Each read runs inside composition, calls the style's provider and builds a new state; a
     * namespace of "nav.home" gives "nav.home.filled".
     */
    val filled: IconTokenState
        @Composable get() = IconTokenState("$namespace$FILLED_SUFFIX", value.filledIconProvider())

    val outline: IconTokenState
        @Composable get() = IconTokenState("$namespace$OUTLINE_SUFFIX", value.outlineIconProvider())

    companion object {
        private const val FILLED_SUFFIX = ".filled"
        private const val OUTLINE_SUFFIX = ".outline"
    }
}
