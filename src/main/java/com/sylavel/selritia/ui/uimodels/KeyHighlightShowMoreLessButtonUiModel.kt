package com.sylavel.selritia.ui.uimodels

import androidx.compose.runtime.Stable
import java.util.UUID

/**
 * UI model for the show more / Show less button
 */
@Stable
internal data class KeyHighlightShowMoreLessButtonUiModel(
        val shouldRenderButton: Boolean = false,
        val showMore: Boolean = false,
        override val id: String = "Highlight_button" + UUID.randomUUID()
) : UIModel
