package com.sylavel.selritia.ui.uimodels

import java.util.UUID

/** The section route row at the top of a live blog. */
data class RouteUiModel(
    val route: String?,
    override val id: String = "Route_" + UUID.randomUUID(),
) : UIModel
