package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** The "live" kicker row, with the time of the last update. */
data class LiveKickerUiModel(
    val isLive: Boolean,
    val updatedAt: String,
    override val id: String = "Live_kicker_" + UUID.randomUUID(),
) : UIModel
