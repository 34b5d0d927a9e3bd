package com.sylavel.selritia.ui.uimodels

import androidx.compose.runtime.Stable
import java.util.UUID

/**
 * Data class for the key highlights headline.
 * @property id unique id of this item
 */
@Stable
internal data class KeyHighlightHeadlineUIModel(
        override val id: String = "Highlight_headline" + UUID.randomUUID()
) : UIModel
