package app.ui.icon

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState

/**
 * Data class representing the UI content for an icon.
 *
 * @property icon The token representing the icon.
 * @property description A description of the icon for accessibility purposes.
 */
data class IconUIContent(
    val icon: IconTokenState,
    val description: String?,
)
