package com.news.screens.ui.theater.persistedscreen

import com.news.screens.models.base.Theater

/**
 * Configuration class holding the current configuration of the [mode]/[position] of the
 * currently visible Persisted Screen.
 *
 * @property mode The current [Theater.PersistedScreenMode] of the [PersistedScreenView]
 * @property position The current [Theater.PersistedScreenPosition] of the [PersistedScreenView]
 */
data class PersistedScreenConfig(
    val mode: Theater.PersistedScreenMode,
    val position: Theater.PersistedScreenPosition
)
