package com.sylavel.handset.fragment

import android.content.Context
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.alvatro.ui.AlvaTroRoute
import app.roadblock.RoadblockViewModel

/** RoadblockFragment's view: the roadblock page of the given type, as the breach route shows it. */
fun roadblockView(context: Context, viewModel: RoadblockViewModel, page: Int, title: String?, imageUrl: String?): View =
    ComposeView(context).apply {
        setContent {
            AlvaTroRoute(viewModel = viewModel, breachId = page, title = title, description = imageUrl)
        }
    }
