package com.sylavel.handset.ui.states

import app.sports.model.CheckableMenuData
import com.sylavel.api.config.model.Section

/** One tab of the My News editor ("Topics", "Journalists") and its checkable menu. */
data class SectionPageState(
    val title: String,
    var menuData: List<CheckableMenuData>
)

/**
 * The My News editor: its tabs, how many sections are ticked, the search text, whether the
 * follow limit is reached and how the last save went.
 */
data class EditPreferenceUiState(
    val sectionPages: List<SectionPageState>,
    val selectedCount: Int,
    val searchQuery: String = "",
    val isLimitReached: Boolean = false,
    val saveState: PreferenceSaveState = NotSaving
)

/** The order dialog of the My News editor: the ticked sections in their order. */
data class OrderDialogState(
    val followedList: Set<Section>
)
