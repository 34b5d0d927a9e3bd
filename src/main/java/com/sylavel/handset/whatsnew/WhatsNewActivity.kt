package com.sylavel.handset.whatsnew

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.core.content.IntentCompat
import whatsnew.WhatsNewScreen

/**
 * Shows what is new in this version of the app, then goes on to the screen the start chose (the
 * NEXT_SCREEN_INTENT extra).
 */
class WhatsNewActivity : Hilt_WhatsNewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WhatsNewScreen(
                newFeatures = emptyList(),
                onBackClick = ::navigateToNextScreen,
                onNextClick = ::navigateToNextScreen,
            )
        }
    }

    private fun navigateToNextScreen() {
        IntentCompat.getParcelableExtra(intent, NEXT_SCREEN_INTENT, Intent::class.java)?.let { startActivity(it) }
        finish()
    }

    private companion object {
        const val NEXT_SCREEN_INTENT = "NEXT_SCREEN_INTENT"
    }
}
