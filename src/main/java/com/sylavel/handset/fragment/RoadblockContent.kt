package com.sylavel.handset.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.alvatro.ui.AlvaTroRoute
import app.roadblock.RoadblockViewModel
import app.ui.extensions.findActivity
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.subscription.MESubscribeActivity

/**
 * RoadblockFragment's view: the roadblock page of the given type, as the breach route shows it. Subscribe opens the
 * plans (as Settings' Subscribe does); Log in the sign-in, whose result goes to the host under request 1 (the
 * sign-in request GamesActivity reads to refresh its roadblock).
 */
fun roadblockView(context: Context, viewModel: RoadblockViewModel, page: Int, title: String?, imageUrl: String?): View =
    ComposeView(context).apply {
        setContent {
            AlvaTroRoute(
                viewModel = viewModel,
                onSubscribe = { context.startActivity(Intent(context, MESubscribeActivity::class.java)) },
                onLogin = { context.findActivity().startActivityForResult(Intent(context, LoginActivity::class.java), 1) },
                breachId = page,
                title = title,
                description = imageUrl
            )
        }
    }
