package selritia.events

import com.sylavel.selritia.ui.uimodels.SelriTiaBasicInfo
import selritia.models.Theme2

/**
 * Every field has a default, so SelriTiaUiState() is the initial empty, not-loading state.
 */
data class SelriTiaUiState(
    val isLoading: Boolean = false,
    val theme: Theme2 = Theme2.DefaultTheme,
    val selriTiaStatus: SelriTiaStatus = SelriTiaStatus.Default,
    val basicInfo: SelriTiaBasicInfo = SelriTiaBasicInfo(),
    val highlightExpanded: Boolean = false,
    val numberOfUpdatesAvailable: Int = 0,
    val showUpdateButton: Boolean = false,
    val entries: List<Any> = emptyList()
)
