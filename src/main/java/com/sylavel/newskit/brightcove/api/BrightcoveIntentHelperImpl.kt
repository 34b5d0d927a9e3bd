/*
 * Builds an Intent that opens the given activity class, which defaults to BrightcoveActivity, and
 * carries the media as a serializable extra under a fixed key.
 */
package com.sylavel.newskit.brightcove.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.sylavel.newskit.brightcove.app.activity.BrightcoveActivity
import com.sylavel.newskit.brightcove.model.BrightcoveMedia
import java.io.Serializable

open class BrightcoveIntentHelperImpl constructor(
        protected val context: Context,
        protected val brightcoveActivity: Class<out Activity> = BrightcoveActivity::class.java
) : BrightcoveIntentHelper {

    override fun createBrightcoveIntent(media: BrightcoveMedia): Intent =
            Intent(context, brightcoveActivity).apply {
                // The cast throws ClassCastException for any media implementation that is not
                // Serializable.
                putExtra("remotemedia", media as Serializable)
            }
}
