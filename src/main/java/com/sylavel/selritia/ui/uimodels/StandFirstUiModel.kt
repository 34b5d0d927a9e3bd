package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** The standfirst row under a live blog's headline. */
data class StandFirstUiModel(
    val standFirst: String,
    override val id: String = "Standfirst_" + UUID.randomUUID(),
) : UIModel
