package com.sylavel.newskit.ui

import android.app.Activity
import android.os.Bundle
import com.news.screens.ui.misc.intent.IntentHelper
import com.sylavel.newskit.di.HasNewsKitComponent
import javax.inject.Inject

/**
 * Receives a deep link (a VIEW intent with a URI) and opens what the app's intent helper makes of
 * it, then closes.
 */
open class DeepLinkActivity : Activity() {

    @Inject
    lateinit var intentHelper: IntentHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as HasNewsKitComponent).newsKitComponent.inject(this)
        intent?.data?.let { startActivity(intentHelper.createDeepLinkIntent(it)) }
        finish()
    }
}
