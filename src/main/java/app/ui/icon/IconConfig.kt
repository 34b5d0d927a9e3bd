package app.ui.icon

import app.ui.visibility.Visibility

/**
 * Configuration for the Icon composable to support multiple functionalities like hidden state.
 */
data class IconConfig(
    /**
     * Controls whether the icon should be visible or hidden.
     */
    val visibility: Visibility = Visibility.VISIBLE,
)
