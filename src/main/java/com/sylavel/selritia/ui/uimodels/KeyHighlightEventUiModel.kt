package com.sylavel.selritia.ui.uimodels

import androidx.compose.runtime.Stable

/**
 * Data class to hold key highlights events data
 * UIModel for key highlights events
 * @property postTime time to display when key highlight was published
 * @property keyEventContent key highlights content
 * @property id unique id of this item
 */
@Stable
internal data class KeyHighlightEventUiModel(
        val postTime: String,
        val keyEventContent: String,
        override val id: String
) : UIModel
