package com.sylavel.selritia.ui.uimodels

import androidx.compose.runtime.Stable
import java.util.UUID

/**
 * Data class to hold key highlights date and time data
 * @property dateTime highlight date and time
 * @property id unique id of this item
 */
@Stable
internal data class KeyHighlightDateTimeUiModel(
        val dateTime: String,
        override val id: String = "Highlight_datetime" + UUID.randomUUID()
) : UIModel
