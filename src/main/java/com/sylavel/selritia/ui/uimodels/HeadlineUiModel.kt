package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** The headline row of a live blog. */
data class HeadlineUiModel(
    val headline: String,
    override val id: String = "Headline_" + UUID.randomUUID(),
) : UIModel
